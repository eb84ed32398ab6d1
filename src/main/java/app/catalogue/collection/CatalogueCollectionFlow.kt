/*
 * Adapts an untyped upstream flow of screen responses into pairs of mapped catalogue elements and
 * their reported total size. Collecting this flow collects the upstream once and routes each value
 * through the nested emitter, which casts it, maps it and forwards the pair downstream in upstream
 * order.
 */
package app.catalogue.collection

import app.mapper.toContentEntity
import app.view.extensions.intOrZero
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.fenvinor.sdk.domain.entity.content.CatalogueElementEntity
import ru.fenvinor.sdk.domain.oldEntity.response.ScreenApiResponse

class CatalogueCollectionFlow constructor(private val upstream: Flow<Any?>) : Flow<Pair<List<CatalogueElementEntity>?,Int>> {

    override suspend fun collect(collector: FlowCollector<Pair<List<CatalogueElementEntity>?,Int>>) {
        upstream.collect(CatalogueCollectionEmitter(collector))
    }

    class CatalogueCollectionEmitter constructor(private val collector: FlowCollector<Pair<List<CatalogueElementEntity>?,Int>>) : FlowCollector<Any?> {

        override suspend fun emit(it: Any?) {
            // The cast throws for null or for any other type, which ends collection.
            val response = it as ScreenApiResponse
            val totalSize = response.element?.collectionItems?.totalSize.intOrZero()
            // A missing element, collection or item list gives an empty list, so the emitted list
            // is never null here despite its nullable type.
            val items = response.element?.collectionItems?.items?.map { containerEntity -> containerEntity.element.toContentEntity() } ?: emptyList()

            collector.emit(items to totalSize)
        }

    }
}
