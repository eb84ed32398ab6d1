/*
 * Converts a flow of catalogue pagination entities into CataloguePagination values using the
 * observe use case's converter. Collecting it collects the upstream, converts each entity, and
 * emits the result in upstream order before the next entity is taken.
 */
package app.mymovies

import app.catalogue.model.CataloguePagination
import app.catalogue.collection2.CataloguePaginationEntity as ContentEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.fenvinor.sdk.domain.usecase.mymovies.ObserveMyMoviesUseCase

class ObserveMyMoviesFlow(
    private val upstream: Flow<ContentEntity>,
    private val useCase: ObserveMyMoviesUseCase
) : Flow<CataloguePagination> {
    override suspend fun collect(collector: FlowCollector<CataloguePagination>) {
        upstream.collect(object : FlowCollector<ContentEntity> {
            override suspend fun emit(value: ContentEntity) {
                val old = useCase.contentEntityDomainConverter.convertCollection(value)
                collector.emit(old)
            }
        })
    }
}
