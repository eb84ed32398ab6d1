package app.recycler.decor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * @class CenterEdgeItemDecorator
 *
 * Centres the first and the last item in the parent by adding half of the parent's free space
 * before the first item and after the last one.
 *
 * @param centerFirst Add middle space to begin of the list
 * @param centerLast Add middle space to end of the list
 */
class CenterEdgeItemDecorator(private val centerFirst: Boolean = true,
                              private val centerLast: Boolean = true): RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutMgr = parent.layoutManager as? LinearLayoutManager
        if (layoutMgr != null) {
            val isVertical = layoutMgr.orientation == LinearLayoutManager.VERTICAL

            // An unmeasured view reports zero, so it is measured unconstrained first to get a
            // usable size.
            if (measureSize(view,isVertical) == 0) {
                view.measure(0,0)
            }

            val pos = layoutMgr.getPosition(view)
            if(pos == 0 && centerFirst) {
                // Half the free space, e.g. parent 1000 and item 200 give 400; an item larger than
                // the parent gives a negative offset.
                val offset = (measureSize(parent,isVertical) - measureSize(view,isVertical)) / 2
                if (isVertical) outRect.top = offset else outRect.left = offset
            } else if (pos == layoutMgr.itemCount - 1 && centerLast) {
                val offset = (measureSize(parent,isVertical) - measureSize(view,isVertical)) / 2
                if (isVertical) outRect.bottom = offset else outRect.right = offset
            }
        }
    }

    private fun measureSize(view: View, isVertical: Boolean) = if(isVertical) view.measuredHeight else view.measuredWidth
}
