/*
 * Observes the root collection and collection updates as one merged stream, and converts each
 * emission into list rows. The rows go first into the rows pager and then, on the main thread,
 * into the screen state.
 */
package hover.movies.viewmodel.coroutines

import app.hover.HoverCollectionsFlow
import app.hover.HoverMoviesFlow
import app.hover.HoverRootCollectionFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.withContext

internal class ObserveCollectionAction(val viewModel: HoverMoviesViewModel) {
    suspend fun run() {
        val iter = viewModel.interactor
        val root = iter.observeRootCollectionUseCase.observeRootCollection(iter.rootCollectionId)
        val rootFlow = HoverRootCollectionFlow(root, 50)
        val hoverList = HoverMoviesFlow(
            merge(HoverCollectionsFlow(rootFlow, iter), iter.collectionUpdates),
            iter
        )

        hoverList.collect {
            val rows = viewModel.itemsConverter.convertOrGet(it)
            // A null conversion result is skipped, so the pager and the state stay as they were.
            if (rows != null) {
                viewModel.rowsPager.setRowsItems(rows)
                withContext(Dispatchers.Main) {
                    SkeletonStateUpdater(rows, this@ObserveCollectionAction).run()
                }
            }
        }
    }

}
