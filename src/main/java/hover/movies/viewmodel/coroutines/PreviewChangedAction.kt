/*
 * Reports an analytics paging event when the selected preview cell moves. The current cell comes
 * from the view model's rowPosition and selectedItem, and the target cell from the given row,
 * index and offset.
 */
package hover.movies.viewmodel.coroutines

import app.catalogue.hover.HoverCollection
import app.table.CellPosition

internal class PreviewChangedAction(
    private val viewModel: HoverMoviesViewModel,
    private val index: Int,
    private val offset: Int,
    private val row: HoverCollection?
) {
    suspend fun run() {
        viewModel.apply {
            val currentRow = interactor.getCollectionAt(rowPosition)
            // Only report when the selected cell actually moved
            if (index != rowPosition || offset != selectedItem) {
                // For example, rowPosition 2 and selectedItem 3 against index 2 and offset 4 is
                // reported; an item index out of range gives a null itemKey through getOrNull.
                analyticsInteractor.itemPagingUseCase(
                    hoverSessionId = collectionId,
                    presentPosition = CellPosition(
                        id = currentRow?.commonData?.id,
                        listIndex = rowPosition,
                        itemKey = currentRow?.items?.getOrNull(selectedItem)?.key,
                        itemIndex = selectedItem
                    ),
                    futurePosition = CellPosition(
                        id = row?.commonData?.id,
                        listIndex = index,
                        itemKey = row?.items?.getOrNull(offset)?.key,
                        itemIndex = offset
                    )
                )
            }
        }
    }
}
