/*
 * Trims each collection in an emitted catalogue page to the limit held by HoverRootCollectionFlow.
 * It keeps the first items, and the other fields of the page are copied over unchanged.
 */
package app.hover

import app.catalogue.model.CatalogueCollection
import app.catalogue.model.CataloguePagination
import kotlinx.coroutines.flow.FlowCollector

class HoverRootCollectionCollector(
    private val collector: FlowCollector<CataloguePagination>,
    private val flow: HoverRootCollectionFlow
) : FlowCollector<CataloguePagination> {
    override suspend fun emit(value: CataloguePagination) {
        val newValue = value.copy(
            items = value.items.fold<CatalogueCollection, MutableList<CatalogueCollection>>(mutableListOf()) { acc, collection ->
                val size = minOf(flow.limit, collection.items.size)
                // A collection is copied only when it is trimmed, so untouched collections keep
                // the same instance.
                if (size != collection.items.size) {
                    acc.add(
                        collection.copy(
                            items = collection.items.take(size)
                        )
                    )
                } else {
                    acc.add(collection)
                }
                return@fold acc
            }
        )
        return collector.emit(newValue)
    }
}
