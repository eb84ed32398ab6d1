/*
 * Wraps an upstream flow of hover collection lists and routes each collected value through a
 * HoverCollectionsCollector that is given this flow.
 */
package app.hover

import app.catalogue.hover.HoverCollection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.fenvinor.sdk.domain.usecase.hover.HoverMoviesInteractor

class HoverCollectionsFlow(
    private val upstream: Flow<List<HoverCollection>>,
    val interactor: HoverMoviesInteractor,
) : Flow<List<HoverCollection>> {
    override suspend fun collect(collector: FlowCollector<List<HoverCollection>>) {
        // Each collect call subscribes to the upstream again with a new collector.
        upstream.collect(HoverCollectionsCollector(collector, this))
    }
}
