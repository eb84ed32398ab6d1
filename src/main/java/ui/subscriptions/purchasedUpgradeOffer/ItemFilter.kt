/*
 * Predicate that accepts only SubscriptionExpandingOfferItem instances and ignores the list and
 * position arguments.
 */
package ui.subscriptions.purchasedUpgradeOffer

import app.subscription.purchase.SubscriptionExpandingOfferItem

object ItemFilter: (Any, List<Any?>, Int) -> Boolean {
    override fun invoke(item: Any, list: List<Any?>, position: Int): Boolean = item is SubscriptionExpandingOfferItem
}
