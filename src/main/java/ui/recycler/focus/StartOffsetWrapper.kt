/*
 * Supplies SmoothScrollWrapper's scrollers for a vertical list. Standard positions scroll with
 * startOffset at both the begin and end, and inner positions use a plain ms-per-inch scroller. No
 * rate is passed to the superclass, so the strategy's default applies.
 */
package ui.recycler.focus

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller
import app.recycler.layout.RailLayoutHost
import app.ui.carousel.scroll.MillisPerInchScroller
import app.ui.carousel.scroll.VerticalSmoothScroller

class StartOffsetWrapper(
    private val context: Context,
    scrollWhenRequestChildOnScreen: Boolean = false,
    private var startOffset: Int,
    wrappee: RailLayoutHost,
    scrollStrategy: SmoothScrollWrapper.ScrollStrategy,
) : SmoothScrollWrapper(scrollWhenRequestChildOnScreen, wrappee, scrollStrategy) {

    override fun createStandardScroller(smoothScrollMsPerInch: Float): LinearSmoothScroller {
        // The same startOffset is used for both ends, for every standard position.
        return VerticalSmoothScroller(
            smoothScrollMsPerInch = smoothScrollMsPerInch,
            context = context,
            beginOffset = startOffset,
            endOffset = startOffset
        )
    }

    override fun createInnerScroller(smoothScrollMsPerInch: Float): LinearSmoothScroller =
        MillisPerInchScroller.create(context, smoothScrollMsPerInch)
}
