/*
 * Loads the next page of cells for one row, creating and caching that row's paginator on first
 * use. The first-page count and the total are taken from the collection the interactor has already
 * loaded, and a collecting job is launched for each new paginator.
 */
package hover.movies.viewmodel.coroutines

import app.mapper.findCollection
import app.pagination.Paginator
import app.view.extensions.intOrZero
import kotlinx.coroutines.launch

internal class LoadMoreCellsAction(
    private val viewModel: HoverMoviesViewModel,
    private val key: String
) {
    suspend fun run() {
        viewModel.apply {
            val paginator = pagersByRowId[key] ?: run {
                val collection = interactor.loadedCollections.findCollection(key)
                val loadingResultFirstPage =
                    collection?.items?.size.intOrZero()
                val totalSize = collection?.totalSize.intOrZero()
                val loader =
                    CellsPageLoader(this@apply, key)
                val paginator =
                    Paginator<Any?>(
                        10,
                        loadingResultFirstPage,
                        totalSize,
                        loader
                    )
                // This runs only when the key has no cached paginator, so repeat calls for the
                // same key start no second collector.
                pendingJobs.add(
                    launch { StartCollectAction(this@apply, paginator, key).run() }
                )
                pagersByRowId[key] = paginator
                paginator
            }

            paginator.loadNext()
        }
    }
}
