package hover.movies.viewmodel.coroutines

import app.pagination.state.PaginationState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class ObserveRowsAction(
    private val viewModel: HoverMoviesViewModel
) {
    suspend fun run() {
        // Every pagination state is handled on the main thread, in the order it arrives.
        viewModel.moviesPager.state.collect(
            object : FlowCollector<PaginationState<Any?>> {
                override suspend fun emit(value: PaginationState<Any?>) {
                    withContext(Dispatchers.Main) {
                        ObserveRowsCoroutine(value, this@ObserveRowsAction).run()
                    }
                }
            }
        )
    }
}
