/*
 * A track view that only swaps in the track item layout and reads no styled attributes, unlike the
 * button variant.
 */
package ru.fenvinor.feature.player.common.presentation.views

import android.content.Context
import android.util.AttributeSet
import player.osd.TrackView
import tv.fenvinor.androidtv.R

class OsdTrackItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TrackView(context, attrs, defStyleAttr) {

    override val layoutId get() = R.layout.item_osd_track

}
