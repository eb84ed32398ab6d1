package app.subscription.purchase

import app.recycler.rail.row.ItemsProvider

class SubscriptionPriceList(
    private var items: MutableList<SubscriptionAdvantagesItem>,
    val priceText: String,
    val priceDescription: String?,
    val buttonText: String
) :
    ItemsProvider<SubscriptionAdvantagesItem> {
    /**
     * Returns the backing list itself, so callers that change it change this provider's items.
     */
    override fun getItems(): MutableList<SubscriptionAdvantagesItem> {
        return items
    }
}
