/*
 * Asks the view model's movies pager to load its next page, then its previous one.
 */
package hover.movies.viewmodel.coroutines

internal class StartLoadingRowsAction(
    private val viewModel: HoverMoviesViewModel
) {
    suspend operator fun invoke() {
        viewModel.moviesPager.loadNext()
        viewModel.moviesPager.loadPrev()
    }
}
