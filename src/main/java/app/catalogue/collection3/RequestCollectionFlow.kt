/*
 * Works the same way as the observe variant but uses the request use case's converter. Collect
 * subscribes to upstream, turns each entity list into content items and emits it again beside the
 * unchanged Int.
 */
package app.catalogue.collection3

import app.catalogue.state.ContentItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.fenvinor.sdk.domain.entity.content.CatalogueElementEntity as ContentEntity
import ru.fenvinor.sdk.domain.usecase.catalogue.RequestCollectionUseCase

class RequestCollectionFlow(
    val upstream: Flow<Pair<List<ContentEntity>, Int>>,
    val useCase: RequestCollectionUseCase,
): Flow<Pair<List<ContentItem>, Int>> {
    
    override suspend fun collect(collector: FlowCollector<Pair<List<ContentItem>, Int>>) {
        
        val continuation: FlowCollector<Pair<List<ContentEntity>, Int>> = object : FlowCollector<Pair<List<ContentEntity>, Int>> {
            override suspend fun emit(value: Pair<List<ContentEntity>, Int>) {
                val result = useCase.contentEntityDomainConverter.createEntities(value.first).to(value.second)
                collector.emit(result)
            }
            
        };
        
        // Suspends until upstream completes, so a failure in conversion or in the downstream emit
        // propagates out through here to the caller of collect.
        upstream.collect(continuation)
    }

}
