/*
 * Wraps an upstream flow of hover collection lists and routes each emitted list through
 * HoverMoviesCollector, which appends navigation items and can reach this flow's interactor.
 */
package app.hover

import app.catalogue.hover.HoverCollection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.fenvinor.sdk.domain.usecase.hover.HoverMoviesInteractor

class HoverMoviesFlow(
    private val upstream: Flow<List<HoverCollection>>,
    val interactor: HoverMoviesInteractor,
) : Flow<List<HoverCollection>> {
    override suspend fun collect(collector: FlowCollector<List<HoverCollection>>) {
        upstream.collect(HoverMoviesCollector(collector, this))
    }
}
