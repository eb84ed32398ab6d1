/*
 * Caps how many items each catalogue collection carries. HoverRootCollectionCollector reads limit
 * for every emitted page.
 */
package app.hover

import app.catalogue.model.CataloguePagination
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HoverRootCollectionFlow(
    private val upstream: Flow<CataloguePagination>,
    val limit: Int,
) : Flow<CataloguePagination> {
    override suspend fun collect(collector: FlowCollector<CataloguePagination>) {
        upstream.collect(HoverRootCollectionCollector(collector, this))
    }
}
