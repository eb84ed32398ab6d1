/*
 * Converts a flow of catalogue pagination entities into CataloguePagination values. Collecting it
 * collects the upstream and runs each entity through the use case's converter, emitting each
 * result in upstream order before the next entity is taken.
 */
package app.mymovies

import app.catalogue.model.CataloguePagination
import app.catalogue.collection2.CataloguePaginationEntity as ContentEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.fenvinor.sdk.domain.usecase.mymovies.GetMyMoviesUseCase

class MyMoviesFlow(
    private val upstream: Flow<ContentEntity>,
    private val useCase: GetMyMoviesUseCase
) : Flow<CataloguePagination> {
    override suspend fun collect(collector: FlowCollector<CataloguePagination>) {
        upstream.collect(object : FlowCollector<ContentEntity> {
            override suspend fun emit(value: ContentEntity) {
                // Converts one upstream entity into one emitted page, so upstream completion or
                // errors pass straight through to the collector.
                val old = useCase.contentEntityDomainConverter.convertCollection(value)
                collector.emit(old)
            }
        })
    }
}
