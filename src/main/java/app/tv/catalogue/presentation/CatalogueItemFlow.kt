/*
 * Adapts an upstream flow of item-list and total-count pairs into a flow of catalogue item lists.
 * Collecting it routes every upstream pair through a CatalogueItemFlowCollector, which reads and
 * writes the view model and live data held here.
 */
package app.tv.catalogue.presentation

import androidx.lifecycle.MutableLiveData
import app.rail.items.CatalogueItemBase
import app.core.viewmodel.rx.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.fenvinor.feature.catalogue.tv.presentation.CatalogueViewModel

class CatalogueItemFlow(
    val upstream: Flow<Pair<List<Any>, Int>>,
    val viewModel: CatalogueViewModel,
    val liveData: MutableLiveData<Resource<*>>
) : Flow<List<CatalogueItemBase>> {

    /**
     * Each collection wraps the downstream collector anew, so nothing is shared between
     * collections apart from viewModel and liveData.
     */
    override suspend fun collect(collector: FlowCollector<List<CatalogueItemBase>>) {
        upstream.collect(
            CatalogueItemFlowCollector(
                collector = collector,
                flow = this@CatalogueItemFlow
            )
        )
    }
}
