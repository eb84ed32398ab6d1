package app.ui.carousel.scroll

import android.content.Context
import android.util.DisplayMetrics

/**
 * Horizontal smooth scroller: centres the target, shifted by [beginOffset].
 *
 * @param smoothScrollMsPerInch The amount of time it takes to scroll 1 inch in
 * millisecond (ms); larger values give slower scrolling.
 * @param showLastChild Whether the target view takes the focus once it is found.
 */
class HorizontalSmoothScroller(
    val smoothScrollMsPerInch: Float,
    context: Context,
    showLastChild: Boolean,
    endOffset: Int,
    beginOffset: Int,
) : CenteringSmoothScroller(context, showLastChild, beginOffset) {

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
        smoothScrollMsPerInch / displayMetrics.densityDpi
}
