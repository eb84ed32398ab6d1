/*
 * Collects the movies pager's paging state and, for each state it emits, runs ObserveRowsCoroutine
 * on the main thread with a scope tied to this action.
 */
package hover.movies.viewmodel.coroutines

import app.pagination.state.PaginationState
import app.pagination.state.CycledPaginationState
import app.catalogue.model.CatalogueCollection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class ObserveRowsAction(
    @JvmField val viewModel: HoverMoviesViewModel
) {
    suspend fun run() {
        viewModel.moviesPager.state.collect(
            object : FlowCollector<CycledPaginationState<CatalogueCollection>> {
                override suspend fun emit(value: CycledPaginationState<CatalogueCollection>) {
                    // States are handled one at a time: collection waits until the main-thread
                    // work for the current state has finished.
                    withContext(Dispatchers.Main) {
                        ObserveRowsCoroutine(value, null, ObserveRowsScope(this@ObserveRowsAction)).invokeSuspend(Unit)
                    }
                }
            }
        )
    }
}
