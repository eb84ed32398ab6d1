package app.collectionlist.viewmodel

import android.content.Context
import app.image.loader.loadImageWithPriority
import app.image.loader.loadRoundedImage
import app.rail.items.CatalogueElement
import app.rail.items.CatalogueItemBase as CollectionItem
import app.recycler.rail.row.RailRowData as TitledRowItem
import app.sport.model.MultipartTypes
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Warms the image cache for the rows and cells near the start of the list.
 */
class CellPrefetcher(
    private val context: Context,
    rowsOnScreen: Int,
    itemsOnScreen: Int,
    rowsOutOfScreenToPrefetch: Int,
    itemsOutOfScreenToPrefetch: Int
) : CoroutineScope {
    override val coroutineContext: CoroutineContext by lazy(ScopeProvider)
    var rows: List<TitledRowItem<CollectionItem>> = mutableListOf()
    /**
     * Half the visible rows plus the extra ones, e.g. 4 on screen and 2 beyond gives 2 + 2 = 4.
     */
    val rowPrefetchDistance = rowsOnScreen / 2 + rowsOutOfScreenToPrefetch
    val cellPrefetchDistance = itemsOnScreen / 2 + itemsOutOfScreenToPrefetch
    val rowPrefetchLimit = rowPrefetchDistance
    /**
     * Counts from the first cell, so the full visible width is used: 6 on screen and 3 beyond
     * prefetches 9 cells.
     */
    val cellPrefetchLimit = itemsOnScreen + itemsOutOfScreenToPrefetch
    val prefetchedPositions: MutableList<Int> = mutableListOf()

    fun updateRows(list: List<TitledRowItem<CollectionItem>>) {
        rows = list
        launch {
            // prefetch the cells of the rows shown first
            rows.take(rowPrefetchLimit).forEach { row ->
                if (row.items.isNotEmpty()) {
                    // Capped at the row size, so the upper index never passes the last item.
                    prefetchCells(row, 0, minOf(cellPrefetchLimit, row.items.size) - 1)
                }
            }
        }
    }

    /**
     * Both bounds are inclusive and must be valid indexes into the row's items.
     */
    fun prefetchCells(row: TitledRowItem<CollectionItem>, fromCellPos: Int, toCellPos: Int) {
        for (pos in fromCellPos..toCellPos) {
            row.items[pos].also {
                when {
                    // Non-multipart cinema items use the prioritised loader; other catalogue
                    // elements get rounded covers, and anything else is skipped.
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
}
