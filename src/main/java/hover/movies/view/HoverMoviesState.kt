/*
 * Holds the whole screen state: the item rows, horizontal and vertical pagination, an optional
 * details container, a focus request flag and whether the screen is active.
 */
package hover.movies.view

import app.content.item.Background
import app.content.item.ItemContainer
import app.pagination.state.LoadingState

data class HoverMoviesState(
    val items: ItemsState,
    val horizontalPagination: HorizontalPaginationState,
    val verticalPagination: VerticalPaginationState,
    val details: ItemContainer<Background>?,
    val requestFocus: Boolean,
    /** Whether the screen is the shown one (set through the view model's setActive). */
    val isActive: Boolean = false,
) {

    companion object {
        /**
         * The starting state has skeleton items with no rows, idle horizontal loading with an
         * empty id, no vertical loading states, and a details container holding NullBackground
         * rather than null.
         */
        val EMPTY = HoverMoviesState(
            items = ItemsState(ItemsState.ItemsType.INIT_SKELETON, null),
            horizontalPagination = HorizontalPaginationState("", LoadingState.Idle),
            verticalPagination = VerticalPaginationState(),
            details = ItemContainer(
                id = "",
                background = Background.NullBackground
            ),
            requestFocus = false
        )
    }
}
