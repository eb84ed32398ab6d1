/*
 * Row exposing theBestList as ItemsProvider items via an unchecked cast; items stays outside
 * data-class equality.
 */
package app.subscription.purchase

import app.rail.items.CatalogueItemBase
import app.recycler.rail.row.ItemsProvider

data class SubscriptionTheBestRow<T : CatalogueItemBase>(
    val theBestList: List<CatalogueItemBase>,
    val isAnimated: Boolean = true
) : ItemsProvider<T> {

    override var items = theBestList as List<T>

}
