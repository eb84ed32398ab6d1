/*
 * Requests images ahead of time for cells in and around the current row. prefetchAround picks the
 * current row plus a set number of rows above and below, wrapping at both ends. prefetchRow loads
 * each cell's cover from where it stopped last time up to the selected cell plus a fixed count,
 * along with any background covers the provider returns for those positions. Progress is kept per
 * row index and persists across calls until reset clears it, so it applies to whatever row now
 * sits at that index.
 */
package x0.a.a.e.g.c.a.prefetch

import android.content.Context
import app.content.item.Background
import app.content.item.Background.CoverBackground
import app.content.item.Background.CoverOnlyBackground
import app.content.item.Background.LiveBackground
import app.content.item.Background.TitledBackground
import app.content.item.ContentItem
import app.content.item.ContentItem.CoverItem
import app.content.item.ContentItem.CoverItemB
import app.content.item.ContentItem.LiveStickerItem
import app.content.item.ContentItem.StickerItem.StickerItemOne
import app.content.item.ContentItem.StickerItem.StickerItemThree
import app.content.item.ContentItem.StickerItem.StickerItemTwo
import app.image.loader.loadImageWithPriority
import app.image.loader.loadRoundedImage
import app.ui.list.DefaultItemRow
import app.ui.list.ItemList
import app.view.extensions.intOrZero
import recycler.decoration.cover.CatalogueCover
import kotlin.math.min

class RowPrefetcher(
    private val context: Context,
    private val rowsUpPrefetch: Int,
    private val rowsDownPrefetch: Int,
    private val cellsPrefetchCount: Int,
    private val backgroundItemProvider: ((id: String, position: Int) -> Background?)? = null
) {

    // Per row, the cell position up to which images have already been prefetched
    private val prefetchedCellCounts = mutableMapOf<Int, Int>()

    /**
     * Rows to prefetch from, set by the caller; indices into this list are the keys of the
     * progress map.
     */
    var rows: List<ItemList<ContentItem>> = emptyList()

    /** Forgets the rows and what of them was prefetched. */
    fun reset() {
        prefetchedCellCounts.clear()
        rows = emptyList()
    }

    /**
     * Does nothing when there are no rows. With 5 rows, current index 0, rowsUpPrefetch 2 and
     * rowsDownPrefetch 1, rows 0, 4, 3 and 1 are visited. A row visited twice loads nothing new
     * the second time, because its stored progress already reached the target.
     */
    fun prefetchAround(currentRowIndex: Int, selectedCellsByRow: Map<Int, Int>) {
        if (rows.isEmpty()) return
        prefetchRow(currentRowIndex, selectedCellsByRow)
        // Rows wrap around at both ends of the list
        for (i in 1..rowsUpPrefetch) {
            // Negative indices wrap by adding the size, so with 5 rows -1 becomes 4; an offset
            // larger than the list stays negative, and getOrNull then skips it.
            val prevIndex = when (val prevRowIndex = currentRowIndex - i) {
                in 0..Int.MAX_VALUE -> prevRowIndex
                else -> rows.size + prevRowIndex
            }
            prefetchRow(prevIndex, selectedCellsByRow)
        }
        for (i in 1..rowsDownPrefetch) {
            // The modulo keeps the index in range: with 5 rows, index 3 plus 2 becomes 0.
            val nextIndex = (currentRowIndex + i) % rows.size
            prefetchRow(nextIndex, selectedCellsByRow)
        }
    }

    private fun prefetchRow(
        rowIndex: Int,
        selectedCellsByRow: Map<Int, Int>
    ) {
        // Rows of type DefaultItemRow and indices outside rows are skipped.
        val row = rows.getOrNull(rowIndex)?.takeIf { it !is DefaultItemRow } ?: return
        val items = row.items?.takeIf { it.isNotEmpty() } ?: return
        // Progress starts at 0, and a row whose progress already reached size - 1 is skipped;
        // prefetched positions always lie in 0 until size - 1.
        val lastPrefetchedPosition = (prefetchedCellCounts[rowIndex] ?: 0)
            .takeIf { it < items.size - 1 } ?: return
        // The target is this row's selected cell plus cellsPrefetchCount, capped at size - 1.
        // Example: 10 cells, selected cell 3, count 4 and earlier progress 5 give a target of 7,
        // so positions 5 and 6 load and progress becomes 7.
        val prefetchCount = selectedCellsByRow[rowIndex].intOrZero() + cellsPrefetchCount
        val newPrefetchCount = min(prefetchCount, items.size - 1)
        // Progress only grows, so moving back toward the row start loads nothing new.
        if (lastPrefetchedPosition >= newPrefetchCount) return
        // Progress is stored before the loads, so a repeated call with the same target requests
        // nothing again.
        prefetchedCellCounts[rowIndex] = newPrefetchCount
        for (position in lastPrefetchedPosition until newPrefetchCount) {
            items.getOrNull(position)?.let { cell ->
                val background = backgroundItemProvider?.invoke(row.id, position)
                // With no provider, or when it returns null or another background type, nothing
                // extra loads; live and titled backgrounds also load their optional title cover.
                when (background) {
                    is CoverBackground -> {
                        bindItem(background.cover)
                    }
                    is LiveBackground -> {
                        bindItem(background.cover)
                        background.titleCover?.let { bindItem(it) }
                    }
                    is TitledBackground -> {
                        bindItem(background.cover)
                        background.titleCover?.let { bindItem(it) }
                    }
                    is CoverOnlyBackground -> {
                        bindItem(background.cover)
                    }
                    else -> {}
                }
                // CoverItem, CoverItemB and StickerItemTwo covers load through loadRoundedImage
                // with the context; the other listed sticker kinds load through
                // loadImageWithPriority, and any other cell loads nothing.
                when (cell) {
                    is CoverItem -> bindItemInContext(cell.cover)
                    is CoverItemB -> bindItemInContext(cell.cover)
                    is StickerItemOne -> bindItem(cell.cover)
                    is StickerItemTwo -> bindItemInContext(cell.cover)
                    is LiveStickerItem -> bindItem(cell.cover)
                    is StickerItemThree -> bindItem(cell.cover)
                    else -> {}
                }
            }
        }
    }

    /**
     * Passes the context along with the cover's url, size, corner radius and shadow settings.
     */
    private fun bindItemInContext(item: CatalogueCover) {
        loadRoundedImage(
            context,
            item.url,
            item.width,
            item.height,
            item.radius,
            item.shadowHeight,
            item.shadowOpacity
        )
    }

    /**
     * Passes only url, size and radius, with no context or shadow settings.
     */
    private fun bindItem(item: CatalogueCover) {
        loadImageWithPriority(
            item.url,
            item.width,
            item.height,
            item.radius
        )
    }
}
