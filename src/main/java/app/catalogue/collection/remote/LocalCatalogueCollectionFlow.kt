/*
 * Pairs each upstream response's reported total size with collection items read from the local
 * database rather than from the response itself. Collecting wraps the downstream collector in a
 * nested emitter that holds the data source and collection id. For every upstream value, the
 * emitter queries the elements related to that id and emits them with the total size.
 */
package app.catalogue.collection.remote

import app.mapper.toContentEntity
import app.view.extensions.intOrZero
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.fenvinor.sdk.data.repository.catalogue.datasource.LocalCatalogueCollectionDataSource
import ru.fenvinor.sdk.domain.entity.content.CatalogueElementEntity
import ru.fenvinor.sdk.domain.oldEntity.response.ElementResponse
import ru.fenvinor.sdk.domain.oldEntity.table.ElementTable

class LocalCatalogueCollectionFlow constructor(
    private val upstream: Flow<Any?>,
    private val source: LocalCatalogueCollectionDataSource,
    private val collectionId: String,
): Flow<Pair<List<CatalogueElementEntity>?,Int>> {

    override suspend fun collect(collector: FlowCollector<Pair<List<CatalogueElementEntity>?,Int>>) {
        upstream.collect(LocalCatalogueCollectionEmitter(collector, source, collectionId))
    }

    class LocalCatalogueCollectionEmitter constructor(
        private val collector: FlowCollector<Pair<List<CatalogueElementEntity>?,Int>>,
        private val source: LocalCatalogueCollectionDataSource,
        private val collectionId: String
    ): FlowCollector<Any?> {

        override suspend fun emit(it: Any?) {
            // The nullable cast accepts a null upstream value, which still triggers a database
            // read. A non-null value of another type throws.
            val response = it as ElementResponse?
            with(source.database.createElementQueries()) {
                // Items are queried again on every emission, so they reflect the stored rows at
                // that moment, not the response's own item list.
                val items = findRelated(collectionId, ElementTable.RelationColumn.COLLECTION_ITEMS.value).map { e-> e.toContentEntity() }
                val totalSize = response?.collectionItems?.totalSize.intOrZero()

                collector.emit(items to totalSize)
            }
        }
    }
}
