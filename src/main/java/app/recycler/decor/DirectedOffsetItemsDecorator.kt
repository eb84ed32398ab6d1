package app.recycler.decor

import android.graphics.Rect
import android.view.View
import androidx.annotation.Px
import androidx.recyclerview.widget.RecyclerView
import app.view.extensions.intOrZero

/**
 * @class DirectedOffsetItemsDecorator
 *
 * Recycler View Decorator that apply spaces to items in directions
 *
 * @param isVertical Layout direction for the decorator
 * @param itemsOffset The vertical or horizontal offset of each item
 * @param firstItemOffset Set top offset for fist item in the list if [isVertical] or left offset otherwise
 * @param lastItemOffset Set bottom offset for last item in the list if [isVertical] or right offset otherwise
 */
data class DirectedOffsetItemsDecorator(private val isVertical: Boolean,
                                        @Px private val itemsOffset: Int,
                                        @Px private val firstItemOffset: Int,
                                        @Px private val lastItemOffset: Int): RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Spacing applies only along the layout axis, on both sides of every item.
        val offsetX = if (isVertical) 0 else itemsOffset
        val offsetY = if (isVertical) itemsOffset else 0

        outRect.set(offsetX,offsetY,offsetX,offsetY)

        val layoutMgr = parent.layoutManager

        if (layoutMgr != null) {
            // The first position wins, so a single item gets firstItemOffset and keeps the plain
            // trailing offset.
            when (layoutMgr.getPosition(view)) {
                0 -> {
                    if (isVertical) outRect.top = firstItemOffset else outRect.left = firstItemOffset
                }
                (parent.adapter?.itemCount).intOrZero() - 1 -> {
                    if (isVertical) outRect.bottom = lastItemOffset else outRect.right = lastItemOffset
                }
            }
        }
    }
}
