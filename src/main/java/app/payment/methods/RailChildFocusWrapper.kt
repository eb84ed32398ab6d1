package app.payment.methods

import app.recycler.layout.RailLayoutHost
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
    /**
     * Returns the cell to focus, or null when the adapter is missing or has no selected cell.
     */
    override fun findNextFocusPosition(childPosToFocus: Int): Int? {
        val railSize = adapter?.getSelectedCell(childPosToFocus)
        // With more than one item, focus moves past the first cell
        return if ((adapter?.e() ?: 0) > 1 &&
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
