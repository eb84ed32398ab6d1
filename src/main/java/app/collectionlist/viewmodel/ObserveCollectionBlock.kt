/*
 * Collects the view model's collection flow and turns each emission that has items into display
 * rows. Each emission passes a coroutine hook, drops its empty rows, publishes their details, and
 * is mapped onto pendingRows by index, reusing existing row objects and appending new ones.
 * Finished rows pass a selection hook, then go to the layout manager and to collectionData.
 * Upstream exceptions go to ObserveErrorHandler. The call suspends until the flow ends.
 */
package app.collectionlist.viewmodel

import androidx.lifecycle.MutableLiveData
import app.core.viewmodel.livedata.ContentEvent
import app.recycler.rail.row.CardSize
import app.recycler.rail.row.TitledRowItem
import app.rail.items.CollectionItem
import app.view.extensions.completeWithValue
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class ObserveCollectionBlock(private val viewModel: CollectionListViewModel) {
    suspend operator fun invoke() {
        viewModel.createCollectionFlow()
            .filterNot { it.items.isNullOrEmpty() }
            .onEach(ObserveCollectionCoroutine(viewModel))
            .map { rows ->
                rows.items.filter { it.items.isNotEmpty() }
                    .also { viewModel.rowsLiveData.value = it.map { it.details } }
                    .mapIndexed { index, it ->
                        if (viewModel.pendingRows.size > index) {
                            // The existing row is mutated in place and its skeleton flag is
                            // cleared. Pending rows beyond the new count stay untouched.
                            viewModel.pendingRows[index].apply {
                                title = it.details.title
                                setItems(viewModel.buildCollectionItems(it, index))
                                type =
                                    if (viewModel.isFirstRow(index)) CardSize.BIG else CardSize.SMALL
                                isSkeleton = false
                            }
                        } else {
                            TitledRowItem(
                                title = it.details.title,
                                items = viewModel.buildCollectionItems(it, index),
                                type = if (viewModel.isFirstRow(index)) CardSize.BIG else CardSize.SMALL
                            ).also { viewModel.pendingRows.add(it) }
                        }
                    }
            }
            .onEach(ObserveSelectionCoroutine(viewModel))
            .catch(ObserveErrorHandler(viewModel))
            .collect { newRows ->
                viewModel.rowLayoutManager.value.updateRows(newRows)
                (viewModel.collectionData as MutableLiveData<ContentEvent<List<TitledRowItem<CollectionItem>>>>)
                    .completeWithValue(newRows)
            }
    }
}
