/*
 * Exposes a single purchase item as a one-element list for `ItemsProvider` consumers.
 */
package app.subscription.purchase

import app.recycler.rail.row.ItemsProvider

class SingleItemRow<T : PurchaseItem>(item: T) : ItemsProvider<T> {
    override var items: List<T> = listOf(item)
}
