/*
 * Three-argument predicate that ignores list and index and matches only SubscriptionAdvantagesItem
 * instances.
 */
package app.mapper

import app.subscription.purchase.SubscriptionAdvantagesItem as SubscriptionAdvantageItem

object IsBestRowItemPredicate : Function3<Any, List<Any>, Int, Boolean> {
    override fun invoke(item: Any, list: List<Any>, index: Int) =
        item is SubscriptionAdvantageItem
}
