/*
 * Vertical scrollbar shown beside a scrolling ViewGroup. attach wires listeners onto that view:
 * scroll changes move the thumb, focus changes tint it, and layout changes of its children
 * recompute whether there is anything to scroll. The scrollbar's visibility and the scrolling
 * view's focusability follow that result, and detach removes the listeners again.
 */
package ru.fenvinor.ui.tv.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import app.ui.scrollbar.FocusThumbTintListener
import app.ui.scrollbar.ScrollbarThumbSyncListener
import app.view.extensions.inflateViewWithRoot
import kotlinx.android.synthetic.main.view_vertical_scrollbar.view.*
import tv.fenvinor.androidtv.R

public class VerticalScrollbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    var scrollableView: ViewGroup? = null

    init {
        inflateViewWithRoot<View>(R.layout.view_vertical_scrollbar, true)

        with(verticalScrollbarThumb) {
            // Measured with UNSPECIFIED specs so measuredHeight is available during init, before
            // any layout pass.
            measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            clipToOutline = true
        }

        // Half the thumb's natural height on each end; for example, a 24px thumb gives 12px top
        // and bottom track margins, shortening the track by one thumb height in total.
        val margin = verticalScrollbarThumb.measuredHeight / 2

        verticalScrollbarTrack.updateLayoutParams<MarginLayoutParams> {
            topMargin = margin
            bottomMargin = margin
        }

        // Lets children draw outside their own bounds and into this view's padding.
        clipToPadding = false
        clipChildren = false

        val padding = context.resources.getDimension(R.dimen.dp10).toInt()
        setPadding(padding, padding, padding, padding)
    }

    /**
     * Content height plus vertical padding minus the viewport height: a 1500px child with 20px top
     * and bottom padding in a 1000px view gives 540, and no child gives 0.
     */
    private fun getMaxScroll(): Int = scrollableView
        ?.getChildAt(0)
        ?.let { it.measuredHeight + scrollableView?.paddingTop!! }
        ?.let { it + scrollableView?.paddingBottom!! - scrollableView?.height!! }
        ?: 0

    companion object {
        /**
         * The scrollbar's max scroll, for the scroll listener that moves its thumb.
         */
        @JvmStatic
        fun maxScrollOf(scrollbar: VerticalScrollbar): Int = scrollbar.getMaxScroll()
    }

    /**
     * Moves the layout listener onto children added or removed later, since attach hooks only the
     * first child present at that time.
     */
    private val hierarchyListener = object : ViewGroup.OnHierarchyChangeListener {
        override fun onChildViewAdded(parent: View, child: View) {
            child.addOnLayoutChangeListener(layoutChangeListener)
        }

        override fun onChildViewRemoved(parent: View, child: View) {
            child.removeOnLayoutChangeListener(layoutChangeListener)
        }
    }

    /**
     * hierarchyListener refers to this only inside its callbacks, so declaring it afterwards does
     * not affect initialization order.
     */
    private val layoutChangeListener = object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            view: View?,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            updateThumbVisibility()
        }
    }

    fun attach(
        scrollableView: ViewGroup,
        anchorInside: Boolean = true,
        anchorLimit: Int = 0
    ) {
        this.scrollableView = scrollableView
        val localThumb = verticalScrollbarThumb

        // Each setOn...Listener call replaces any listener of the same kind already set on the
        // scrollable view.
        scrollableView.getChildAt(0)?.addOnLayoutChangeListener(layoutChangeListener)
        scrollableView.setOnHierarchyChangeListener(hierarchyListener)
        scrollableView.setOnScrollChangeListener(ScrollbarThumbSyncListener(this, localThumb))
        scrollableView.setOnFocusChangeListener(FocusThumbTintListener(localThumb))
    }

    fun detach() {
        scrollableView?.setOnHierarchyChangeListener(null)
        scrollableView?.setOnScrollChangeListener(null)
        scrollableView?.getChildAt(0)?.removeOnLayoutChangeListener(layoutChangeListener)
        scrollableView?.setOnFocusChangeListener(null)
    }

    private fun updateThumbVisibility() {
        // An empty view, or content that fits, hides the scrollbar; INVISIBLE keeps its space in
        // the layout.
        visibility = if (scrollableView?.childCount == 0 || getMaxScroll() <= 0) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
        // The scrollable view is focusable only while there is something to scroll.
        scrollableView?.isFocusable = visibility == View.VISIBLE
    }
}
