/*
 * Handles each upstream pair for CatalogueItemFlow. It records the total count on the view model,
 * may republish the live data's current list, and then emits the mapped content items downstream.
 */
package app.tv.catalogue.presentation

import app.rail.items.CatalogueElement
import app.rail.items.CatalogueItemBase
import app.sport.mapper.ContentItemMapper
import app.catalogue.state.ContentItem
import app.view.extensions.successWithValue
import kotlinx.coroutines.flow.FlowCollector

class CatalogueItemFlowCollector(
    private val collector: FlowCollector<List<CatalogueItemBase>>,
    private val flow: CatalogueItemFlow
) : FlowCollector<Pair<List<Any>, Int>> {

    override suspend fun emit(value: Pair<List<Any>, Int>) {
        // A zero count skips the total update and the cleanup, but mapping and emitting still
        // happen.
        if (value.second != 0) {
            val oldValues = flow.liveData.value?.data as List<CatalogueItemBase>?
            flow.viewModel.totalCount = value.second

            // Once every item is loaded, drop the remaining skeleton placeholders
            if (oldValues != null && oldValues.size == flow.viewModel.totalCount) {
                flow.liveData.successWithValue(oldValues.filterNot {
                    it is CatalogueElement.Cinema && it.isSkeleton
                })
            }
        }


        // This step runs for every pair, after the cleanup, and passes false with the view model
        // resources to the mapper.
        collector.emit(
            ContentItemMapper.toContentItems(
                value.first as List<ContentItem>,
                false,
                flow.viewModel.resources
            )
        )
    }
}
