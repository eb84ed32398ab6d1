package hover.movies.viewmodel.coroutines

import app.catalogue.model.CatalogueCollection
import app.pagination.Paginator
import app.pagination.state.PaginationState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.withContext

/**
 * Подписка на состояние пагинатора: каждое новое состояние обрабатывается в главном потоке
 */
internal class StartCollectAction(
    @JvmField val viewModel: HoverMoviesViewModel,
    val source: Paginator<Any?>,
    val categoryId: String?
) {

    /** Id of the row whose cells are paged (empty when none). */
    @JvmField val loadingState: String = categoryId.orEmpty()

    suspend fun run() = invoke()

    /** "Основной" метод действия */
    suspend operator fun invoke() {
        // Each state is handled inside collect, so the next emission waits until the previous one
        // finishes on the main thread. This keeps handling in order and never lets two states
        // overlap.
        source.stateFlow.collect { state: PaginationState<Any?> ->
            withContext(Dispatchers.Main) {
                // The action passes itself, so the handler can reach viewModel, source and
                // categoryId.
                StartCollectCoroutine(state, null, StartCollectScope(this@StartCollectAction)).invokeSuspend(Unit)
            }
        }
    }
}
