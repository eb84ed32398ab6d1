/*
 * Describes the purchase options as immutable value types: one Tvod variant and two subscription
 * variants, all sharing an id and a nullable offer. SubscriptionPurchase lifts the price, price
 * description, subscription name and Period into the base type, so callers can read them without
 * checking which subscription variant they hold. Each variant also keeps a ProductOffer in its
 * analytics field alongside its own fields.
 */
package app.sport.product

import app.eldaren.element.ProductOffer
import domain.catalog.Period

sealed class Purchase {
    abstract val id: String
    /**
     * Each subclass overrides this with a narrower nullable type, Offer.Tvod for Tvod and
     * Offer.Svod for both subscription variants, so a when over Purchase yields the matching Offer
     * subtype.
     */
    abstract val offer: Offer?

    data class Tvod(
        override val id: String,
        val title: String,
        val priceWithCurrency: String,
        val originalPriceWithCurrency: String,
        val soundQualityIcon: Int?,
        val mediaQualityIcon: Int?,
        val isRent: Boolean,
        val hasHdr: Boolean,
        val languages: String,
        val subtitles: String,
        val hasDiscount: Boolean,
        override val offer: Offer.Tvod?,
        val analytics: ProductOffer
    ) : Purchase()

    /**
     * Sealed, so a when over its subclasses covers exactly ShortSubscription and LongSubscription
     * without an else branch.
     */
    sealed class SubscriptionPurchase : Purchase() {
        abstract val priceWithCurrency: String
        abstract val priceDescription: String
        abstract val subscriptionName: String
        abstract val period: Period

        data class ShortSubscription(
            override val id: String,
            val title: String,
            val titleColor: Int,
            val description: String,
            override val priceWithCurrency: String,
            override val priceDescription: String,
            val originalPriceWithCurrency: String?,
            override val subscriptionName: String,
            override val period: Period,
            val periodButtonText: String,
            override val offer: Offer.Svod?,
            val analytics: ProductOffer
        ) : SubscriptionPurchase()

        // Same fields as ShortSubscription plus the nullable periodPerMonth string.
        data class LongSubscription(
            override val id: String,
            val title: String,
            val titleColor: Int,
            val description: String,
            override val priceWithCurrency: String,
            override val priceDescription: String,
            val originalPriceWithCurrency: String?,
            override val subscriptionName: String,
            override val period: Period,
            val periodPerMonth: String?,
            val periodButtonText: String,
            override val offer: Offer.Svod?,
            val analytics: ProductOffer
        ) : SubscriptionPurchase()
    }
}
