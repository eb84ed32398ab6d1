package app.subscriptions.tv.main.rows

import app.subscription.purchase.SubscriptionListItem

/**
 * Matches only bundle items. The row list and position are ignored.
 */
internal object PrimaryCellFilter: (Any, List<Any>, Int) -> Boolean {
    override fun invoke(item: Any, rowItems: List<Any>, position: Int): Boolean {
        return item is SubscriptionListItem.BundleItem
    }

}
