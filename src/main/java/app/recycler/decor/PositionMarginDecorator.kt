/*
 * Item decoration that applies one set of four margins to every item whose layout position is
 * listed. The margins stay mutable, but the positions are fixed at construction.
 */
package app.recycler.decor

import android.graphics.Rect
import android.view.View
import androidx.annotation.IntRange
import androidx.annotation.Px
import androidx.recyclerview.widget.RecyclerView

class PositionMarginDecorator(@Px var bottomMargin: Int = 0,
                              @Px var topMargin: Int = 0,
                              @Px var leftMargin: Int = 0,
                              @Px var rightMargin: Int = 0,
                              @IntRange(from = 0) vararg itemPos: Int): RecyclerView.ItemDecoration() {

    /**
     * Convenience constructor for a single position, which it wraps in a one-element array for the
     * vararg primary constructor.
     */
    constructor(@Px bottomMargin: Int = 0,
                @Px topMargin: Int = 0,
                @Px leftMargin: Int = 0,
                @Px rightMargin: Int = 0,
                @IntRange(from = 0) itemPos: Int): this(bottomMargin,topMargin,leftMargin,rightMargin,*intArrayOf(itemPos))

    private val itemPositions = itemPos

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Falls back to -1 without a layout manager, which matches no non-negative position.
        val pos = parent.layoutManager?.getPosition(view) ?: -1

        // Linear scan of the array, so duplicate positions change nothing. Example: positions 0
        // and 3 decorate only the first and fourth items.
        if (itemPositions.contains(pos)) {
            outRect.bottom = bottomMargin
            outRect.top = topMargin
            outRect.left = leftMargin
            outRect.right = rightMargin
        }
    }
}
