/*
 * Loads one page of a collection through the view model's interactor, as a suspend (skip, limit)
 * function that a paginator can call.
 */
package hover.movies.viewmodel.coroutines

import app.pagination.state.PaginationLoadingResult
import app.view.extensions.intOrZero

internal class CellsPageLoader(
    private val viewModel: HoverMoviesViewModel,
    private val collectionId: String
):
suspend (Int, Int) -> PaginationLoadingResult<Any?> {

    override suspend fun invoke(skip: Int, limit: Int): PaginationLoadingResult<Any?> {
        val iter = viewModel.interactor
        val loaded = iter.loadCollection(collectionId, limit, skip)
        // A total size of 120 is reported as 50.
        return PaginationLoadingResult<Any?>(loaded.items, Math.min(loaded.totalSize.intOrZero(), 50))
    }
}
