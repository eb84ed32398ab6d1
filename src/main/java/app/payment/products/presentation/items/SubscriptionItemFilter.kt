/*
 * Matches only items that are SubscriptionItem instances, ignoring the list and position.
 */
package app.payment.products.presentation.items

import app.payment.model.SubscriptionItem

object SubscriptionItemFilter : (Any, List<Any?>, Int) -> Boolean {
    override fun invoke(item: Any, items: List<Any?>, position: Int): Boolean {
        return item is SubscriptionItem
    }
}
