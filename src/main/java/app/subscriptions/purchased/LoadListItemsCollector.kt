/*
 * Handles one emitted ActiveAndUpgradeSubscriptions value: it appends an item for each active
 * subscription to the view model's loadedElements, picks the first upgrade subscription as the
 * selected element, and starts loading content for the first active subscription.
 */
package app.subscriptions.purchased

import app.subscription.purchase.SubscriptionItem
import kotlinx.coroutines.flow.FlowCollector
import ru.fenvinor.feature.subscriptions.tv.presentation.subscriptionPurchased.PurchasedSubscriptionViewModel
import subscription.model.ActiveAndUpgradeSubscriptions

class LoadListItemsCollector(private val viewModel: PurchasedSubscriptionViewModel) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val subscriptions = (value as ActiveAndUpgradeSubscriptions)
        // Each item's last argument is its position in the active list, so the first item gets 0;
        // items are appended to whatever loadedElements already holds.
        subscriptions.activeSubscriptions.forEachIndexed { index, subscription ->
            viewModel.loadedElements.add(
                SubscriptionItem(
                    subscription.id,
                    subscription.name,
                    subscription.alias,
                    index
                )
            )
        }
        // An empty upgrade list leaves selectedElement as it was.
        subscriptions.upgradeSubscriptions.firstOrNull()?.let {
            viewModel.selectedElement = it
        }
        // The first active subscription's content is the first page; loadNextPage loads the next
        // ones (currentPage indexes loadedElements).
        subscriptions.activeSubscriptions.take(1)
            .forEachIndexed { index, subscription ->
                viewModel.loadSubscriptionContent(
                    subscription.id,
                    subscription.alias,
                    index
                )
            }
    }
}
