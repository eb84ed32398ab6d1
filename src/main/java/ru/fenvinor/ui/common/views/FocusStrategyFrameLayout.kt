package ru.fenvinor.ui.common.views

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * FrameLayout whose incoming focus goes to the view chosen by a strategy, instead of the default
 * search among its children. Without a strategy, or when the chosen view is null, the default
 * behaviour applies.
 */
class FocusStrategyFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var requestFocusStrategy: (() -> View?)? = null

    fun setRequestFocusStrategy(strategy: () -> View?) {
        requestFocusStrategy = strategy
    }

    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        val target = requestFocusStrategy?.invoke()
        return target?.requestFocus() ?: super.requestFocus(direction, previouslyFocusedRect)
    }
}
