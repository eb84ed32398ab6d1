/*
 * A track view whose type icon is read from the OsdTrackButton styleable and which inflates the
 * button layout instead of the track item one.
 */
package ru.fenvinor.feature.player.common.presentation.views

import android.content.Context
import android.util.AttributeSet
import player.osd.TrackView
import tv.fenvinor.androidtv.R

class OsdTrackButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TrackView(context, attrs, defStyleAttr) {

    init {
        context.obtainStyledAttributes(attrs, R.styleable.OsdTrackButton, 0, 0).apply {
            // Reads index 0 of the styleable, and falls back to 0 when the attribute is absent.
            trackTypeIcon = getResourceId(0, 0)
            recycle()
        }
    }

    override val layoutId get() = R.layout.item_osd_button
}
