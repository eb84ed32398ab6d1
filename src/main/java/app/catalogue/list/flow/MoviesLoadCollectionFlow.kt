/*
 * Maps pagination values from upstream into collection lists through the movies use case's
 * converter. Collection starts upstream, and each value is converted and emitted before upstream
 * can produce the next one.
 */
package app.catalogue.list.flow

import app.catalogue.list.model.CollectionList
import app.catalogue.model.CataloguePagination
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.fenvinor.sdk.domain.usecase.collections.MoviesUseCase

class MoviesLoadCollectionFlow(
    val upstream: Flow<CataloguePagination>,
    val useCase: MoviesUseCase
): Flow<CollectionList> {
    
    override suspend fun collect(collector: FlowCollector<CollectionList>) {
        
        val continuation: FlowCollector<CataloguePagination> = object : FlowCollector<CataloguePagination> {
            override suspend fun emit(value: CataloguePagination) {
                collector.emit(
                    useCase.contentEntityDomainConverter.convertPagination(
                        value
                    )
                )
            }
        }
        // Returns only when upstream completes or a conversion throws.
        upstream.collect(continuation)
    }

}
