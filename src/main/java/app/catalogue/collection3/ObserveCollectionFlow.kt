/*
 * Turns each page of catalogue entities from upstream into content items and keeps the paired Int
 * unchanged. Work starts only when collect is called: that call subscribes to upstream afresh and
 * converts every emission in order on the collector's coroutine.
 */
package app.catalogue.collection3

import app.catalogue.state.ContentItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.fenvinor.sdk.domain.entity.content.CatalogueElementEntity as ContentEntity
import ru.fenvinor.sdk.domain.usecase.catalogue.ObserveCollectionUseCase

class ObserveCollectionFlow(
    val upstream: Flow<Pair<List<ContentEntity>, Int>>,
    val useCase: ObserveCollectionUseCase
): Flow<Pair<List<ContentItem>, Int>> {
    override suspend fun collect(collector: FlowCollector<Pair<List<ContentItem>, Int>>) {
        
        val continuation: FlowCollector<Pair<List<ContentEntity>, Int>> = object : FlowCollector<Pair<List<ContentEntity>, Int>> {
            override suspend fun emit(value: Pair<List<ContentEntity>, Int>) {
                // For example, (two entities, 5) becomes (two items, 5).
                val result = useCase.contentEntityDomainConverter.createEntities(value.first).to(value.second)
                collector.emit(result)
            }
        };
        
        upstream.collect(continuation)
    }

}
