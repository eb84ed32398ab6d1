/*
 * Data class rows compare equal when their `items` lists are equal.
 */
package app.subscription.purchase

import app.recycler.rail.row.ItemsProvider
import app.sport.product.Purchase

data class SubscriptionPurchaseRow<T : Purchase.SubscriptionPurchase>(
    override var items: List<T>
) :
    ItemsProvider<T> {
}
