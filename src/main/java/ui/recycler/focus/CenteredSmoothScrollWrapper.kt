/*
 * Supplies the scrollers that SmoothScrollWrapper.fillRow uses, with one offset applied to both
 * ends of a horizontal scroll. The offset is a function of the position most recently passed to
 * fillRow. It is either the fixed centerOffset or a provider given to the secondary constructor.
 */
package ui.recycler.focus

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.recycler.layout.RailLayoutHost
import app.ui.carousel.scroll.HorizontalSmoothScroller
import app.ui.carousel.scroll.MillisPerInchScroller

class CenteredSmoothScrollWrapper(
    private val context: Context,
    scrollWhenRequestChildOnScreen: Boolean = false,
    wrappee: RailLayoutHost,
    scrollStrategy: SmoothScrollWrapper.ScrollStrategy,
    smoothScrollMsPerInch: Float? = null,
    centerOffset: Int = 0,
) : SmoothScrollWrapper(scrollWhenRequestChildOnScreen, wrappee, scrollStrategy, smoothScrollMsPerInch) {

    /**
     * Starts at 0, so a scroller built before any fillRow call asks the provider for position 0.
     */
    private var lastPosition: Int = 0
    /**
     * Defaults to a lambda that always returns centerOffset; the secondary constructor replaces
     * it, and in that case centerOffset stays at its default of 0.
     */
    private var centerOffsetProvider: (Int) -> Int = { centerOffset }

    constructor(
        context: Context,
        wrappee: RailLayoutHost,
        scrollStrategy: SmoothScrollWrapper.ScrollStrategy,
        scrollWhenRequestChildOnScreen: Boolean = false,
        smoothScrollMsPerInch: Float? = null,
        centerOffsetProvider: (Int) -> Int,
    ) : this(context, scrollWhenRequestChildOnScreen, wrappee, scrollStrategy, smoothScrollMsPerInch) {
        // Assigned after the primary constructor has run, so it overrides the constant default set
        // there.
        this.centerOffsetProvider = centerOffsetProvider
    }

    override fun fillRow(
        recyclerView: RecyclerView,
        state: RecyclerView.State,
        position: Int,
    ) {
        // Must come before super.fillRow, because the superclass builds the standard scroller
        // inside that call and reads lastPosition through createStandardScroller.
        lastPosition = position
        super.fillRow(recyclerView, state, position)
    }

    override fun createStandardScroller(smoothScrollMsPerInch: Float): LinearSmoothScroller {
        // With a fixed centerOffset of 40, beginOffset and endOffset are both 40.
        val offset = centerOffsetProvider(lastPosition)
        return HorizontalSmoothScroller(
            smoothScrollMsPerInch = smoothScrollMsPerInch,
            context = context,
            showLastChild = false,
            endOffset = offset,
            beginOffset = offset
        )
    }

    /**
     * Inner positions scroll at the plain ms-per-inch rate with no offset.
     */
    override fun createInnerScroller(smoothScrollMsPerInch: Float): LinearSmoothScroller =
        MillisPerInchScroller.create(context, smoothScrollMsPerInch)
}
