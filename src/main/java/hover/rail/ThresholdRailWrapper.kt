/*
 * Adapts threshold pagination to a hover rail. Focus positions are turned into real data
 * positions, the visible end is taken from the row list, and loading is triggered within 10 items
 * of that end.
 */
package hover.rail

import app.recycler.layout.RailLayoutHost
import app.recycler.pagination.PageDirection
import app.recycler.pagination.ThresholdScrollListener
import app.ui.list.DefaultItemRow
import ru.fenvinor.ui.tv.hover.rail.row.adapter.HoverRailRowAdapter

internal class ThresholdRailWrapper(
    private val adapter: HoverRailRowAdapter<*, *>,
    wrappee: RailLayoutHost,
    onScrolledInThreshold: (PageDirection) -> Unit,
) : ThresholdScrollListener(
    wrappee = wrappee,
    visibleThreshold = PAGE_THRESHOLD,
    onScrolledInThreshold = onScrolledInThreshold
) {

    override fun getFocusedPosition(): Int =
        adapter.toRealPosition(super.getFocusedPosition())

    /**
     * Gives the item before the first DefaultItemRow. For example, rows [A, B, row] give 1, and a
     * DefaultItemRow at index 0 gives -1. With no such row the list size is used, or 0 when items
     * is null.
     */
    override val lastVisibleItemPosition: Int get() =
        (adapter.items ?: emptyList())
            .indexOfFirst { it is DefaultItemRow }
            .let { index -> if (index >= 0) index - 1 else (adapter.items?.size ?: 0) }

    private companion object {
        const val PAGE_THRESHOLD = 10
    }
}
