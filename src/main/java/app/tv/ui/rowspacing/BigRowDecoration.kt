/*
 * Spaces the items of a horizontal RecyclerView row. The first item is inset so it sits centered
 * on screen, the last item gets a fixed trailing offset from a dimension, and every other edge
 * gets the shared card padding.
 */
package app.tv.ui.rowspacing

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import tv.fenvinor.androidtv.R

class BigRowDecoration(
    val geometricParams: ItemDecorationBase.GeometricParams
) : ItemDecorationBase(geometricParams) {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.setEmpty()
        val itemCount = parent.layoutManager?.itemCount ?: 0
        if (itemCount == 0) return

        val position = parent.getChildAdapterPosition(view)

        // For example, a 1920 px screen and a 600 px item give (1920 - 600) / 2 = 660 px, which
        // centers the first item.
        val leftInset = ((parent.resources.displayMetrics.widthPixels - view.layoutParams.width) / 2f).toInt()
        val rightInset = view.resources.getDimensionPixelSize(R.dimen.big_row_last_item_offset)

        outRect.left = if (position == 0) leftInset else geometricParams.cardPadding
        outRect.right = if (position == itemCount - 1) rightInset else geometricParams.cardPadding

    }
}
