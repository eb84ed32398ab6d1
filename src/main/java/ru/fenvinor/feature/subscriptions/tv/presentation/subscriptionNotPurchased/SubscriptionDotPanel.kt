package ru.fenvinor.feature.subscriptions.tv.presentation.subscriptionNotPurchased

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import tv.fenvinor.androidtv.R

/**
 * Vertical column of dots beside the subscription advantages, one dot per advantage; the dot of
 * the focused advantage is highlighted.
 */
class SubscriptionDotPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val dotSize = resources.getDimensionPixelSize(R.dimen.dp8)
    private val dotSpacing = resources.getDimensionPixelSize(R.dimen.dp8)

    private var selectedPosition = 0

    init {
        orientation = VERTICAL
    }

    /** Rebuilds the dots when the count changes, keeping the selection inside the new range. */
    fun setItemCount(count: Int) {
        if (count == childCount) return
        removeAllViews()
        repeat(count) { index ->
            addView(View(context).apply {
                layoutParams = LayoutParams(dotSize, dotSize).apply {
                    if (index > 0) topMargin = dotSpacing
                }
                background = GradientDrawable().apply { shape = GradientDrawable.OVAL }
            })
        }
        selectedPosition = selectedPosition.coerceIn(0, (count - 1).coerceAtLeast(0))
        updateDots()
    }

    /** Highlights the dot at position; a position outside the dots is ignored. */
    fun selectDot(position: Int) {
        if (position !in 0 until childCount) return
        selectedPosition = position
        updateDots()
    }

    private fun updateDots() {
        val selectedColor = context.getColor(R.color.white)
        val defaultColor = context.getColor(R.color.white_15)
        for (index in 0 until childCount) {
            (getChildAt(index).background as GradientDrawable)
                .setColor(if (index == selectedPosition) selectedColor else defaultColor)
        }
    }
}
