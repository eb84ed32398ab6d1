/*
 * Adds navigation items to each hover collection in an emitted list, then passes the list
 * downstream. A collection whose type is outside HoverNavigateUseCase.ALLOWED_TYPES gets a
 * SHOW_ALL item when fewer items are loaded than totalSize, and a TO_START item when at least six
 * are loaded. Other collections pass unchanged.
 */
package app.hover

import app.catalogue.hover.HoverCollection
import app.catalogue.hover.CollectionItem.NavigateItem
import kotlinx.coroutines.flow.FlowCollector
import ru.fenvinor.sdk.domain.usecase.hover.HoverNavigateUseCase

class HoverMoviesCollector(
    private val collector: FlowCollector<List<HoverCollection>>,
    private val flow: HoverMoviesFlow
) : FlowCollector<List<HoverCollection>> {
    override suspend fun emit(value: List<HoverCollection>) {
        flow.interactor.navigateUseCase

        // Entries are replaced by index in this copy, so the incoming list is left as it was.
        val list = value.toMutableList()

        list.forEachIndexed { index, collection ->
            val itemsCount = collection.items.size
            val totalSize = collection.totalSize
            if (!HoverNavigateUseCase.ALLOWED_TYPES.contains(collection.type)) {
                val newItems = collection.items.toMutableList()

                // Example: 4 of 10 loaded gets only SHOW_ALL, 8 of 8 gets only TO_START, and 8 of
                // 20 gets SHOW_ALL followed by TO_START.
                if (itemsCount < totalSize) {
                    newItems.add(
                        NavigateItem(
                            type = NavigateItem.NavigateType.SHOW_ALL,
                            commonData = collection.commonData
                        )
                    )
                }

                if (itemsCount >= 6) {
                    newItems.add(
                        NavigateItem(
                            type = NavigateItem.NavigateType.TO_START,
                            commonData = collection.commonData
                        )
                    )
                }
                list[index] = collection.copy(items = newItems)
            } else {
                list[index] = collection
            }
        }

        return collector.emit(list)
    }
}
