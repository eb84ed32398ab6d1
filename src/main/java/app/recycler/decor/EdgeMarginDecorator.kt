/*
 * Item decoration that sets all four offsets of the final item from mutable margin fields. The
 * fields are read on every getItemOffsets call.
 */
package app.recycler.decor

import android.graphics.Rect
import android.view.View
import androidx.annotation.Px
import androidx.recyclerview.widget.RecyclerView

/**
 * Applies the margins to the last item only.
 */
class EdgeMarginDecorator(@Px var bottomMargin: Int = 0,
                          @Px var topMargin: Int = 0,
                          @Px var leftMargin: Int = 0,
                          @Px var rightMargin: Int = 0): RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Without a layout manager, no offsets are applied.
        val layoutMgr = parent.layoutManager ?: return
        val count = layoutMgr.itemCount

        // Example: with 5 items, only position 4 gets the margins. Every other item keeps whatever
        // outRect already holds.
        if (layoutMgr.getPosition(view) == count - 1) {
            outRect.bottom = bottomMargin
            outRect.top = topMargin
            outRect.left = leftMargin
            outRect.right = rightMargin
        }
    }
}
