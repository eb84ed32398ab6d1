/*
 * Models the purchase cards a subscription screen can show as one sealed hierarchy, so a `when`
 * over `PurchaseItem` must handle `Simple`, `Discount` and `Free`. Paid variants always hold a
 * `SubscriptionPurchase` and may add a second `BenefitSubscription`. The free variant's purchase
 * may be null.
 */
package app.subscription.purchase

import app.billing.product.Product.SubscriptionProduct.BenefitSubscription
import app.sport.product.Purchase

sealed class PurchaseItem {
    /**
     * Paid card that also carries whether the subscription renews and the text describing that
     * renewal.
     */
    data class Simple(
        val title: String,
        val imageUrl: String,
        val presetId: String,
        val contentCountDescription: String?,
        val description: String?,
        val priceTitle: String,
        val firstButtonText: String,
        val firstProduct: Purchase.SubscriptionPurchase,
        val secondProduct: BenefitSubscription?,
        val isRenewable : Boolean,
        val renewableInfo : String
    ) : PurchaseItem()

    /**
     * Paid card with an extra `priceDescription` shown alongside `priceTitle`, and no renewal
     * fields.
     */
    data class Discount(
        val title: String,
        val imageUrl: String,
        val presetId: String,
        val contentCountDescription: String?,
        val description: String?,
        val priceTitle: String,
        val priceDescription: String,
        val firstButtonText: String,
        val firstProduct: Purchase.SubscriptionPurchase,
        val secondProduct: BenefitSubscription?,
    ) : PurchaseItem()

    /**
     * Unlike the others, `description` comes before `contentCountDescription` here, so positional
     * constructor calls must not be copied between variants.
     */
    data class Free(
        val title: String,
        val imageUrl: String,
        val presetId: String,
        val description: String?,
        val contentCountDescription: String?,
        val firstButtonText: String,
        val firstProduct: Purchase.SubscriptionPurchase?
    ) : PurchaseItem()
}
