package app.keyboard.filters

import app.sport.product.Purchase

/**
 * Predicate that is true only when item is a LongSubscription purchase; list and position are
 * ignored.
 */
val LONG_SUBSCRIPTION_FILTER: (
    item: Any,
    list: List<Any>,
    position: Int
) -> Boolean = { item: Any, _: List<Any>, _: Int -> item is Purchase.SubscriptionPurchase.LongSubscription }
