package app.ui.carousel.scroll

import android.content.Context
import android.util.DisplayMetrics

/**
 * Vertical smooth scroller: puts the target's leading edge [beginOffset] pixels after the start.
 *
 * @param smoothScrollMsPerInch The amount of time it takes to scroll 1 inch in
 * millisecond (ms).
 */
class VerticalSmoothScroller(
    val smoothScrollMsPerInch: Float,
    context: Context,
    beginOffset: Int,
    endOffset: Int,
) : StartSnapSmoothScroller(context, beginOffset) {

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
        smoothScrollMsPerInch / displayMetrics.densityDpi
}
