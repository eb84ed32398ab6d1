/*
 * Image button for on-screen player controls whose background tint follows focus. Colors come from
 * the OsdControlButton styleable or from built-in defaults. Disabling the button also makes it
 * unfocusable and dims it.
 */
package ru.fenvinor.feature.player.tv.presentation.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton
import tv.fenvinor.androidtv.R

class OsdControlButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageButton(context, attrs, defStyleAttr) {

    /**
     * Defaults used when the layout does not set the styleable's first and second attributes.
     */
    private var focusedTintColor = context.getColor(R.color.violet_primary)
    private var unfocusedTintColor = context.getColor(R.color.white_15)

    init {
        // Styleable index 0 is the focused tint and index 1 is the unfocused tint. Each falls back
        // to the default above.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.OsdControlButton, 0, 0)
        focusedTintColor = attributes.getColor(0, focusedTintColor)
        unfocusedTintColor = attributes.getColor(1, unfocusedTintColor)
        // The button starts in the unfocused look until onFocusChanged runs.
        backgroundTintList = ColorStateList.valueOf(unfocusedTintColor)
        // The typed array must be recycled after reading.
        attributes.recycle()
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        // Swaps the tint on every focus change, so the colors need no selector resource.
        backgroundTintList = ColorStateList.valueOf(
            if (gainFocus) focusedTintColor else unfocusedTintColor
        )
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Without these lines a disabled button could still take D-pad focus and show the focused
        // tint.
        isFocusable = enabled
        isFocusableInTouchMode = enabled
        // Enabled buttons use full opacity and disabled ones 0.32.
        alpha = if (enabled) 1f else 0.32f
    }

    companion object
}
