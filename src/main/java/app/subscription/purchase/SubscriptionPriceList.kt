/*
 * Supplies a mutable list of advantage items to a rail, plus price text, optional price
 * description and button label.
 */
package app.subscription.purchase

import app.recycler.rail.row.ItemsProvider

class SubscriptionPriceList(
    override var items: MutableList<SubscriptionAdvantagesItem>,
    val priceText: String,
    val priceDescription: String?,
    val buttonText: String
) :
    ItemsProvider<SubscriptionAdvantagesItem> {
}
