/*
 * Forwards a paging direction to the view model's movies pager, loading either the next or the
 * previous page of rows.
 */
package hover.movies.viewmodel.coroutines

import app.recycler.pagination.PageDirection

internal class LoadMoreRowsAction(
    private val viewModel: HoverMoviesViewModel,
    private val loadType: PageDirection
) {
    suspend fun run() {
        when (loadType) {
            PageDirection.NEXT_PAGE -> viewModel.moviesPager.loadNext()
            PageDirection.PREV_PAGE -> viewModel.moviesPager.loadPrev()
        }
    }
}
