/*
 * Holds optional loading states for the next and previous vertical pages.
 */
package hover.movies.view

import app.pagination.state.LoadingState

data class VerticalPaginationState(
    val loadingNextState: LoadingState? = null,
    val loadingPrevState: LoadingState? = null
)
