/*
 * Sets the horizontal gaps around each card in a row. The first item gets firstItemOffset on its
 * left and the last gets lastItemOffset on its right. Every other side gets itemsMargin.
 */
package app.sport.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.tv.ui.rowspacing.ItemDecorationBase

class EdgeOffsetDecoration(
    cardWidth: Int,
    private val firstItemOffset: Int,
    private val lastItemOffset: Int,
    private val itemsMargin: Int,
) : ItemDecorationBase(
    ItemDecorationBase.GeometricParams(cardWidth, 1f, 0)
) {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Without a layout manager the offsets stay as they were given.
        val lm = parent.layoutManager ?: return
        val count = lm.itemCount
        val index = lm.getPosition(view)
        val firstInRow = index == 0

        // A row with a single item is both first and last, so it gets both edge offsets.
        outRect.right = if (index == count - 1) lastItemOffset else itemsMargin
        outRect.left = if (firstInRow) firstItemOffset else itemsMargin
    }
}
