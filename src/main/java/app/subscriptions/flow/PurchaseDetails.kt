/*
 * Models purchase details as a sealed hierarchy: four subscription kinds, a case with no product,
 * one with a single product and one with a product set. Each case takes a name, cover, preset id
 * and descriptions alongside the products involved. Because both PurchaseDetails and
 * SubscriptionPurchase are sealed, a when over either can be exhaustive without an else branch.
 */
package app.subscriptions.flow

import app.billing.product.Renewal
import app.billing.product.Product.SubscriptionProduct
import app.billing.product.Product.SubscriptionProduct.BenefitSubscription

sealed class PurchaseDetails {
    sealed class SubscriptionPurchase(
        name: String,
        cover: String,
        presetId: String,
    ): PurchaseDetails() {
        /**
         * firstProduct and durationDays are the only members every subscription kind must provide,
         * so code holding a SubscriptionPurchase can read them without knowing the kind.
         */
        abstract val firstProduct: SubscriptionProduct
        abstract val durationDays: Int

        /**
         * The yearly, monthly and quarterly kinds have identical fields, so only the class tells
         * them apart; secondProduct is an optional BenefitSubscription.
         */
        class YearlySubscription(
            val name: String,
            val cover: String,
            val presetId: String,
            val description: String?,
            val contentCountDescription: String?,
            val renewal: Renewal?,

            override val firstProduct: SubscriptionProduct,
            val secondProduct: BenefitSubscription?,
            override val durationDays: Int,
        ): SubscriptionPurchase(name, cover, presetId)

        class MonthlySubscription(
            val name: String,
            val cover: String,
            val presetId: String,
            val description: String?,
            val contentCountDescription: String?,
            val renewal: Renewal?,

            override val firstProduct: SubscriptionProduct,
            val secondProduct: BenefitSubscription?,
            override val durationDays: Int,
        ): SubscriptionPurchase(name, cover, presetId)

        class QuarterlySubscription(
            val name: String,
            val cover: String,
            val presetId: String,
            val description: String?,
            val contentCountDescription: String?,
            val renewal: Renewal?,

            override val firstProduct: SubscriptionProduct,
            val secondProduct: BenefitSubscription?,
            override val durationDays: Int,
        ): SubscriptionPurchase(name, cover, presetId)

        /**
         * Adds percentage to the common subscription fields, and the class itself does not check
         * its range.
         */
        class DiscountedSubscription(
            val name: String,
            val cover: String,
            val presetId: String,
            val description: String?,
            val contentCountDescription: String?,
            val renewal: Renewal?,

            override val firstProduct: SubscriptionProduct,
            val secondProduct: BenefitSubscription?,
            override val durationDays: Int,
            val percentage: Int,
        ): SubscriptionPurchase(name, cover, presetId)
    }

    /**
     * Carries only display data, with no product attached.
     */
    class NoProductPurchase(
        val name: String,
        val cover: String,
        val presetId: String,
        val description: String?,
        val contentCountDescription: String?,
    ): PurchaseDetails()

    class SingleProductPurchase(
        name: String,
        val cover: String,
        val presetId: String,
        val description: String?,
        val contentCountDescription: String?,
        val firstProduct: SubscriptionProduct,
    ): PurchaseDetails()

    /**
     * Stores a plain isRenewable flag, whereas the subscription kinds carry a Renewal object
     * instead.
     */
    class ProductSetPurchase(
        val name: String,
        val cover: String,
        val presetId: String,
        val description: String?,
        val contentCountDescription: String?,
        val isRenewable: Boolean,
        val firstProduct: SubscriptionProduct,
        secondProduct: SubscriptionProduct?
    ): PurchaseDetails()

}
