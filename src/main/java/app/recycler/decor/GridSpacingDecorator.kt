/*
 * Spaces grid cells by splitting the vertical spacing between top and bottom, and by putting the
 * horizontal spacing to the right of each cell except the last in its row.
 */
package app.recycler.decor

import android.graphics.Rect
import android.view.View
import androidx.annotation.Px
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecorator(@Px private val verticalSpacing: Int, @Px private val horizontalSpacing: Int): RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The adapter position doubles as the column index, which holds only while every item
        // spans one column. Example: with spanCount 3, positions 2 and 5 get no right spacing.
        val position = parent.getChildAdapterPosition(view)
        val layoutMgr = parent.layoutManager
        // Any other layout manager counts as one column, so no cell gets right spacing.
        val spanCount = if (layoutMgr is GridLayoutManager) layoutMgr.spanCount else 1

        // Integer halves round down, so a spacing of 5 gives 2 top and 2 bottom, and 4 between
        // rows.
        outRect.top = verticalSpacing / 2
        outRect.left = 0
        // no right spacing after the last column
        outRect.right = if (((position+1) % spanCount != 0)) horizontalSpacing else 0
        outRect.bottom = verticalSpacing / 2
    }
}
