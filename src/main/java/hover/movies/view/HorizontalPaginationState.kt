/*
 * Pairs an id with the loading state of horizontal pagination.
 */
package hover.movies.view

import app.pagination.state.LoadingState

data class HorizontalPaginationState(
    val id: String,
    val loadingState: LoadingState
)
