/*
 * Describes a subscription offer tier. All four subclasses carry the same five fields and differ
 * only by type, so callers tell the tiers apart by matching on the subclass. FullPurchaseState
 * holds one as its advantages.
 */
package app.subscription.purchase.model

import app.billing.product.Product.SubscriptionProduct

/**
 * Sealed, so a when over the four tiers needs no else branch, and a new tier makes every such when
 * fail to compile until it is handled.
 */
sealed class OfferInfo {
    abstract val firstProduct: SubscriptionProduct
    /**
     * Kept as text, not a number, so callers use it as given without any arithmetic here.
     */
    abstract val discount: String
    abstract val isFree: Boolean
    abstract val periodCountMonth: Int
    abstract val showSplitBenefits: Boolean

    class Standard(
        override val firstProduct: SubscriptionProduct,
        override val discount: String,
        override val isFree: Boolean,
        override val periodCountMonth: Int,
        override val showSplitBenefits: Boolean,
    ) : OfferInfo()

    class Optimum(
        override val firstProduct: SubscriptionProduct,
        override val discount: String,
        override val isFree: Boolean,
        override val periodCountMonth: Int,
        override val showSplitBenefits: Boolean,
    ) : OfferInfo()

    class Premium(
        override val firstProduct: SubscriptionProduct,
        override val discount: String,
        override val isFree: Boolean,
        override val periodCountMonth: Int,
        override val showSplitBenefits: Boolean,
    ) : OfferInfo()

    class PremiumSport(
        override val firstProduct: SubscriptionProduct,
        override val discount: String,
        override val isFree: Boolean,
        override val periodCountMonth: Int,
        override val showSplitBenefits: Boolean,
    ) : OfferInfo()
}
