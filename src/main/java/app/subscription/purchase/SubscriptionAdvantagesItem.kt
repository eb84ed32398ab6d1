/*
 * Pairs a subscription purchase with a title, description and an `Int` image resource id.
 */
package app.subscription.purchase

import app.sport.product.Purchase

data class SubscriptionAdvantagesItem(
    val firstProduct: Purchase.SubscriptionPurchase,
    val title: String,
    val description: String,
    val imageResourceId: Int
)
