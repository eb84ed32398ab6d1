/*
 * The states the hover sport screen's observer switches on: the row lists for loading and updates,
 * a details container for the preview, and an idle state. The row lists may be null.
 */
package app.sport.rail

import app.content.item.Background
import app.content.item.ContentItem
import app.content.item.ItemContainer
import app.pagination.state.LoadingState
import app.ui.list.ItemList

internal sealed class HoverSportUiState {

    data class RowsLoading(
        val rows: List<ItemList<ContentItem>>?,
        val loadingState: LoadingState,
        val initialOffset: Int = 0
    ) : HoverSportUiState()

    data class RowsUpdate(
        val rows: List<ItemList<ContentItem>>?
    ) : HoverSportUiState()

    data class DetailsShown(
        val detailsContainer: ItemContainer<Background>
    ) : HoverSportUiState()

    object Idle : HoverSportUiState()

    /**
     * rowId names the row being loaded, while rows carries the whole list that the fragment
     * redraws.
     */
    data class RowLoading(
        val rows: List<ItemList<ContentItem>>?,
        val rowId: String,
        val loadingState: LoadingState
    ) : HoverSportUiState()
}
