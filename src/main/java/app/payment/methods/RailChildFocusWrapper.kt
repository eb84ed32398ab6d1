package app.payment.methods

import android.view.View
import app.recycler.layout.RailLayoutHost
import ru.fenvinor.core.recycler.rail.tv.adapters.RailRowAdapter
import ui.recycler.focus.RailFocusWrapper

class RailChildFocusWrapper(
    wrappee: RailLayoutHost,
    focusOutOfRail: ((Int) -> Boolean)? = null,
    blockFocusWhenOutOfScreen: Boolean = true
) : RailFocusWrapper(
    wrappee = wrappee,
    focusOutOfRail = focusOutOfRail,
    blockFocusWhenOutOfScreen = blockFocusWhenOutOfScreen,
) {
    /** The rows' adapter of the recycler this wrapper lays out. */
    private val adapter: RailRowAdapter<*, *>?
        get() = getRecyclerView()?.adapter as? RailRowAdapter<*, *>

    /**
     * Focus entering a row goes to the cell that findNextFocusPosition picks in it, when that
     * cell is laid out; otherwise to the row itself.
     */
    override fun pickFocusChild(childToFocus: View?, childPosToFocus: Int): View? {
        val cell = findNextFocusPosition(childPosToFocus) ?: return childToFocus
        return adapter?.railView(childPosToFocus)?.findViewHolderForAdapterPosition(cell)?.itemView ?: childToFocus
    }

    /**
     * Returns the cell to focus, or null when the adapter is missing or has no selected cell.
     */
    fun findNextFocusPosition(childPosToFocus: Int): Int? {
        val railSize = adapter?.getSelectedCell(childPosToFocus)
        // With more than one item, focus moves past the first cell
        return if ((adapter?.railView(childPosToFocus)?.adapter?.itemCount ?: 0) > 1 &&
            railSize != null &&
            railSize == 0
        ) {
            // Selected cell 0 with at least two items gives 1, so focus skips the first cell.
            railSize + 1
        } else {
            // Null, or any index other than 0, is passed on unchanged, and so is 0 when the rail
            // holds one item or fewer.
            railSize
        }
    }
}
