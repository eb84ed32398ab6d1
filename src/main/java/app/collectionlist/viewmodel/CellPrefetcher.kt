/*
 * Loads cover images ahead of display for a grid of rows of cells. updateRows swaps in new rows,
 * clears the per-row progress, and launches a background load of the leading cells of the first
 * rows. fetchCovers then extends loading as focus moves. prefetchedPositions records the last
 * requested cell index of each row, appended strictly in row order.
 */
package app.collectionlist.viewmodel

import android.content.Context
import android.util.SparseIntArray
import app.image.loader.loadImageWithPriority
import app.image.loader.loadRoundedImage
import app.rail.items.CatalogueElement
import app.rail.items.CatalogueItemBase as CollectionItem
import app.recycler.rail.row.RailRowData as TitledRowItem
import app.sport.model.MultipartTypes
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CellPrefetcher(
    private val context: Context,
    rowsOnScreen: Int,
    itemsOnScreen: Int,
    rowsOutOfScreenToPrefetch: Int,
    itemsOutOfScreenToPrefetch: Int
) : CoroutineScope {
    /**
     * Built on first launch from ScopeProvider: IO dispatcher under a SupervisorJob, so one failed
     * child coroutine does not cancel the others.
     */
    override val coroutineContext: CoroutineContext by lazy(ScopeProvider)
    var rows: List<TitledRowItem<CollectionItem>> = mutableListOf()
    /**
     * Integer division: 4 or 5 rows on screen with 2 extra both give 2 + 2 = 4.
     */
    val rowPrefetchDistance = rowsOnScreen / 2 + rowsOutOfScreenToPrefetch
    val cellPrefetchDistance = itemsOnScreen / 2 + itemsOutOfScreenToPrefetch
    val rowPrefetchLimit = rowPrefetchDistance
    /**
     * Counts a whole screen, unlike the half used for distance: 6 on screen and 3 extra give 9,
     * against a distance of 6 / 2 + 3 = 6.
     */
    val cellPrefetchLimit = itemsOnScreen + itemsOutOfScreenToPrefetch
    val prefetchedPositions: MutableList<Int> = mutableListOf()

    fun updateRows(list: List<TitledRowItem<CollectionItem>>) {
        rows = list
        prefetchedPositions.clear()
        launch {
            // prefetch the cells of the rows shown first
            rows.take(rowPrefetchLimit).forEach { row ->
                if (row.items.isNotEmpty()) {
                    // Loads indices 0 to min(limit, size) - 1: with a limit of 9 and 5 items,
                    // cells 0..4.
                    prefetchCells(row, 0, minOf(cellPrefetchLimit, row.items.size) - 1)
                }
            }
        }
    }

    fun prefetchCells(row: TitledRowItem<CollectionItem>, fromCellPos: Int, toCellPos: Int) {
        // The range is inclusive, and toCellPos must be below items.size or indexing throws. An
        // empty range loads nothing.
        for (pos in fromCellPos..toCellPos) {
            row.items[pos].also {
                when {
                    // when takes the first matching branch. Items matching neither branch get no
                    // image.
                    it is CatalogueElement.Cinema && !MultipartTypes.isMultipart(it.type) -> loadImageWithPriority(
                        it.cover.url,
                        it.cover.width,
                        it.cover.height
                    )
                    it is CatalogueElement -> loadRoundedImage(
                        context,
                        it.cover.url,
                        it.cover.width,
                        it.cover.height,
                        it.cover.radius,
                        it.cover.shadowHeight,
                        it.cover.shadowOpacity
                    )
                }
            }
        }
    }

    /**
     * Prefetches, row by row up to [focusedRow] plus the row distance (at least the row limit),
     * the cells up to each row's focused cell ([focusedColumns], 0 when none) plus the cell
     * distance: a new row from its first cell (at least the cell limit), a row already prefetched
     * only past its last prefetched cell.
     */
    fun fetchCovers(focusedColumns: SparseIntArray, focusedRow: Int) {
        // Never stops below a row already recorded. Example: 20 rows, 3 recorded, focus 5,
        // distance 4, limit 4 gives min(19, max(2, max(9, 4))) = 9.
        val lastRow = minOf(rows.lastIndex, maxOf(prefetchedPositions.lastIndex, maxOf(focusedRow + rowPrefetchDistance, rowPrefetchLimit)))
        for (rowPos in 0..lastRow) {
            val row = rows[rowPos]
            // SparseIntArray.get returns 0 for absent keys, so an unfocused row targets
            // cellPrefetchDistance.
            val target = focusedColumns.get(rowPos) + cellPrefetchDistance
            // Rows are visited from 0 upward and lastRow covers every recorded row, so a new row's
            // index equals the list size and add stores it at rowPos.
            if (prefetchedPositions.lastIndex < rowPos) {
                // With limit 9 and target 6: a 30-item row gives 9, a 4-item row gives 3.
                val last = minOf(row.items.lastIndex, maxOf(cellPrefetchLimit, target))
                prefetchedPositions.add(last)
                prefetchCells(row, 0, last)
            } else {
                // Recorded 9, focus 8, distance 6 gives target 14: loads 10..14 and records 14. A
                // target of 9 or less loads nothing.
                val from = prefetchedPositions[rowPos] + 1
                val last = minOf(row.items.lastIndex, target)
                if (from <= last) {
                    prefetchedPositions[rowPos] = last
                    prefetchCells(row, from, last)
                }
            }
        }
    }
}
