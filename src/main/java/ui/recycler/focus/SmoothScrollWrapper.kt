/*
 * Base layout wrapper that builds a smooth scroller targeting each position passed to fillRow.
 * Subclasses supply two factories, and the inner one is used for positions listed in
 * innerPositions. With the InnerRecycler strategy, fillRow first measures how far the target must
 * move to fit, stores that in RecyclerView.State, and runs an extra layout pass.
 * computeExtraLayoutSpace reads and removes the stored value during that pass.
 * extraLayoutInProgress skips the measurement for any fillRow reached during the pass.
 * positionListener hears each filled or selected position.
 */
package ui.recycler.focus

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.recycler
import app.recycler.layout.LayoutManagerWrapper
import app.recycler.layout.RailLayoutHost
import timber.log.Timber
import tv.fenvinor.androidtv.R

abstract class SmoothScrollWrapper(
    private val scrollWhenRequestChildOnScreen: Boolean = false,
    wrappee: RailLayoutHost,
    private val scrollStrategy: ScrollStrategy,
    smoothScrollMsPerInch: Float? = null
) : LayoutManagerWrapper(wrappee) {

    private var extraLayoutInProgress = false
    var positionListener: ((Int) -> Unit)? = null
    var innerPositions = emptyList<Int>()
    /**
     * An explicit rate overrides the strategy default of 30 for Standard or 75 for InnerRecycler.
     */
    private val smoothScrollMsPerInch: Float = smoothScrollMsPerInch ?: scrollStrategy.msPerInch

    override fun fillRow(
        recyclerView: RecyclerView,
        state: RecyclerView.State,
        position: Int,
    ) {
        // Whichever scroller is chosen gets the target position set on it.
        val linearSmoothScroller = if (innerPositions.contains(position)) {
            createInnerScroller(smoothScrollMsPerInch)
        } else {
            createStandardScroller(smoothScrollMsPerInch)
        }.also { it.targetPosition = position }

        if (!extraLayoutInProgress && scrollStrategy == ScrollStrategy.InnerRecycler) {
            // Space needed to bring the target view fully into view
            val verticalSpace = wrappee.getViewAt(position)?.let {
                val params = it.layoutParams as RecyclerView.LayoutParams
                val top = layoutManager.getDecoratedTop(it) - params.topMargin
                val bottom = layoutManager.getDecoratedBottom(it) + params.bottomMargin
                -linearSmoothScroller.calculateDtToFit(
                    top,
                    bottom,
                    layoutManager.paddingTop,
                    layoutManager.height - layoutManager.paddingBottom,
                    0,
                )
            } ?: recyclerView.height
            // A target that already fits returns early, skipping recycleViews and the listener.
            if (verticalSpace == 0) {
                return
            }
            extraLayoutInProgress = true
            state.put(R.id.layoutManagerExtraLayoutSpace, verticalSpace)
            // An IllegalStateException from the extra layout is logged and the method continues.
            try {
                layoutManager.onLayoutChildren(recyclerView.recycler, state)
            } catch (e: IllegalStateException) {
                Timber.i(e)
            }
        }

        // Cleared so the next fillRow measures again.
        extraLayoutInProgress = false
        wrappee.recycleViews(linearSmoothScroller)
        positionListener?.invoke(position)
    }

    override fun setSelectedPosition(position: Int) {
        super.setSelectedPosition(position)
        positionListener?.invoke(position)
    }

    override fun requestChildRectangle(
        parent: RecyclerView,
        child: View,
        rect: Rect,
        immediate: Boolean,
        focusedChildVisible: Boolean,
    ): Boolean {
        // A position is resolved only for a direct child of parent.
        val listPosition = if (parent.indexOfChild(child) != -1) {
            indexOfView(child)
        } else {
            RecyclerView.NO_POSITION
        }
        if (scrollWhenRequestChildOnScreen && listPosition != RecyclerView.NO_POSITION) {
            parent.smoothScrollToPosition(listPosition)
            // Returns true only after starting a scroll; otherwise false.
            return true
        }
        return false
    }

    // Uses the pending scroll, or else the space stored by fillRow, as extra layout space
    override fun computeExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        // A pending scroll of -120 sets index 0 to 120; a stored 360 sets index 1 to 360; a zero
        // value writes 0 to index 0.
        var extraScroll = state.remainingScrollVertical
        if (extraScroll == 0) {
            val storedSpace: Int? = state.get(R.id.layoutManagerExtraLayoutSpace)
            if (storedSpace != null) {
                // Removed so the stored space is used by one layout pass only.
                state.remove(R.id.layoutManagerExtraLayoutSpace)
                extraScroll = storedSpace
            }
        }
        if (extraScroll > 0) {
            extraLayoutSpace[1] = extraScroll
        } else {
            extraLayoutSpace[0] = -extraScroll
        }
    }

    abstract fun createStandardScroller(smoothScrollMsPerInch: Float): LinearSmoothScroller

    abstract fun createInnerScroller(smoothScrollMsPerInch: Float): LinearSmoothScroller

    enum class ScrollStrategy(val msPerInch: Float) {
        Standard(30f),
        InnerRecycler(75f)
    }
}
