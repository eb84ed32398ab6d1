/*
 * Adapts a flow of catalogue pagination into collection lists using the kids use case's converter.
 * Each collect call subscribes to upstream once and forwards every converted page in order.
 */
package app.catalogue.list.flow

import app.catalogue.list.model.CollectionList
import app.catalogue.model.CataloguePagination
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.fenvinor.sdk.domain.usecase.collections.KidsUseCase

class KidsLoadCollectionFlow(
    val upstream: Flow<CataloguePagination>,
    val useCase: KidsUseCase
): Flow<CollectionList> {
    
    override suspend fun collect(collector: FlowCollector<CollectionList>) {
        
        val continuation: FlowCollector<CataloguePagination> = object : FlowCollector<CataloguePagination> {
            override suspend fun emit(value: CataloguePagination) {
                // The downstream emit holds upstream until the consumer finishes each page, so
                // nothing queues.
                collector.emit(
                    useCase.contentEntityDomainConverter.convertPagination(value)
                )
            }
        }
        upstream.collect(continuation)
    }

}
