/*
 * Turns each upstream screen response into one collection entity by casting it and mapping its
 * element. It emits results one for one, in upstream order.
 */
package app.collections.list

import app.catalogue.collection2.CatalogueCollectionEntity
import app.mapper.toContentCollectionEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.fenvinor.sdk.domain.oldEntity.response.ScreenApiResponse

class CollectionElementFlow constructor(private val upstream: Flow<Any?>) : Flow<CatalogueCollectionEntity> {

    override suspend fun collect(collector: FlowCollector<CatalogueCollectionEntity>) {
        upstream.collect(CollectionElementEmitter(collector))
    }

    class CollectionElementEmitter constructor(private val collector: FlowCollector<CatalogueCollectionEntity>) : FlowCollector<Any?> {

        override suspend fun emit(it: Any?) {
            // A null response passes this cast. Like a response without an element, it then hits
            // the NullPointerException thrown next, which stops collection.
            val response = it as ScreenApiResponse?
            val element = response?.element ?: throw NullPointerException("response or response.element can't be null")

            collector.emit(element.toContentCollectionEntity())
        }
    }
}
