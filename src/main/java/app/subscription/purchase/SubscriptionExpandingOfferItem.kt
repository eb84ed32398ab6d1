/*
 * `isHided` is a mutable constructor property, so changing it also changes `equals` and
 * `hashCode`.
 */
package app.subscription.purchase

import subscription.model.Subscription

data class SubscriptionExpandingOfferItem(
    val subscription: Subscription,
    var isHided: Boolean
)
