/*
 * Turns each screen response into one catalogue page built from its my-movies section. Collecting
 * it wraps the downstream collector and collects the upstream through it, so mapping runs in the
 * collecting coroutine.
 */
package app.apm.repository

import app.catalogue.model.CataloguePagination
import app.mapper.toContentCollectionEntityList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.fenvinor.sdk.domain.oldEntity.response.ScreenApiResponse

internal class MyMoviesFlow(
    private val upstream: Flow<ScreenApiResponse>,
) : Flow<CataloguePagination> {
    override suspend fun collect(collector: FlowCollector<CataloguePagination>) {
        upstream.collect(MyMoviesCollector(collector))
    }

    private class MyMoviesCollector(
        private val collector: FlowCollector<CataloguePagination>,
    ) : FlowCollector<ScreenApiResponse> {
        override suspend fun emit(value: ScreenApiResponse) {
            // A missing section still emits a page, just an empty one.
            val myMovies = value.myMovies?.toContentCollectionEntityList(true) ?: emptyList()
            // Limit and offset both equal the item count: three items give limit 3 and offset 3,
            // and an empty list gives 0 and 0.
            collector.emit(CataloguePagination(items = myMovies, limit = myMovies.size, offset = myMovies.size))
        }
    }
}
