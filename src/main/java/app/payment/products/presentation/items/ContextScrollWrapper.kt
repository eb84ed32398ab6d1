/*
 * Supplies the two scrollers that SmoothScrollWrapper requests for a RailLayoutHost, and keeps the
 * Context only because both scroller builders need it. By default, scrolling on a child's request
 * is off and the Standard strategy is used.
 */
package app.payment.products.presentation.items

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller
import app.recycler.layout.RailLayoutHost
import app.ui.carousel.scroll.MillisPerInchScroller
import ui.recycler.focus.SmoothScrollWrapper
import ui.recycler.focus.SmoothScrollWrapper.ScrollStrategy

class ContextScrollWrapper(
    private val context: Context,
    scrollWhenRequestChildOnScreen: Boolean = false,
    wrappee: RailLayoutHost,
    scrollStrategy: ScrollStrategy = ScrollStrategy.Standard,
) : SmoothScrollWrapper(
    scrollWhenRequestChildOnScreen,
    wrappee,
    scrollStrategy,
) {

    /**
     * The standard scroller is given this wrapper itself, along with the speed and the context.
     */
    override fun createStandardScroller(smoothScrollMsPerInch: Float): LinearSmoothScroller {
        return ProportionalSmoothScroller(this, smoothScrollMsPerInch, context)
    }

    /**
     * The inner scroller comes from MillisPerInchScroller's factory with the same speed and no
     * reference to this wrapper.
     */
    override fun createInnerScroller(smoothScrollMsPerInch: Float): LinearSmoothScroller {
        return MillisPerInchScroller.create(context, smoothScrollMsPerInch)
    }
}
