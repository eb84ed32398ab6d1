/*
 * Wraps an upstream pagination flow so that collectors receive collection lists built by the
 * movies use case's converter. Every collect call runs one fresh upstream collection and converts
 * each value in order on the caller's coroutine.
 */
package app.catalogue.list.flow

import app.catalogue.list.model.CollectionList
import app.catalogue.model.CataloguePagination
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.fenvinor.sdk.domain.usecase.collections.MoviesUseCase

class MoviesObserveCollectionFlow(
    val upstream: Flow<CataloguePagination>,
    val useCase: MoviesUseCase
): Flow<CollectionList> {
    
    override suspend fun collect(collector: FlowCollector<CollectionList>) {
        
        val continuation: FlowCollector<CataloguePagination> = object : FlowCollector<CataloguePagination> {
            override suspend fun emit(value: CataloguePagination) {
                // Conversion runs inside emit, so its cost delays upstream's next value.
                collector.emit(
                    useCase.contentEntityDomainConverter.convertPagination(
                        value
                    )
                )
            }
        }
        upstream.collect(continuation)
    }

}
