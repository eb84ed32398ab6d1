/*
 * A focusable TV button that inflates its own layout as child views and rises while it holds
 * focus. Its setters push the icon, title and subtitle into those children. Disabling it hides the
 * icon, and an empty subtitle collapses its line.
 */
package ru.fenvinor.feature.draneTro.tv.presentation

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout

import tv.fenvinor.androidtv.R

class GameCardWatchButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The value is negative because Android's y axis grows downward, so a focused button moves up
     * by the dp8 dimension in pixels.
     */
    private val translationOffset = -resources.getDimension(R.dimen.dp8)

    init {
        // The layout is inflated into this view, so every findViewById in the setters below
        // depends on this call.
        View.inflate(context, R.layout.view_game_card_watch_button, this)
        // The view must be focusable in both modes, or onFocusChanged never sees focus and the
        // lift never happens.
        isFocusable = true
        isFocusableInTouchMode = true
    }

    override fun onFocusChanged(
        gainFocus: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?
    ) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        // Losing focus always sets the offset back to 0.
        translationY = if (gainFocus) translationOffset else 0f
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // GONE removes the icon from the layout, so it takes no space. setIcon still changes the
        // image while the icon is hidden.
        findViewById<ImageView>(R.id.gameCardWatchButtonIcon)
            .visibility = if (enabled) View.VISIBLE else View.GONE
    }

    fun setIcon(@DrawableRes iconRes: Int) {
        findViewById<ImageView>(R.id.gameCardWatchButtonIcon)
            .setImageResource(iconRes)
    }

    fun setTitle(title: String?) {
        findViewById<TextView>(R.id.gameCardWatchButtonTitle).text = title
    }

    fun setSubtitle(subtitle: String?) {
        findViewById<TextView>(R.id.gameCardWatchButtonSubtitle).apply {
            text = subtitle
            // A null or "" subtitle hides the view with GONE.
            visibility = if (subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }
}
