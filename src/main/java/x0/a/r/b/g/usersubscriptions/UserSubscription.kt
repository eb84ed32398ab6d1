/*
 * Holds one mapped user subscription: dates and duration in milliseconds, renewal flags, and the
 * linked product and offer when present.
 */
package x0.a.r.b.g.usersubscriptions

import app.billing.product.SubscriptionOffer.PaidOffer
import app.billing.product.Product.SubscriptionProduct
import app.domain.payment.Currency

data class UserSubscription(
    val id: String,
    val name: String,
    val isBundle: Boolean,
    val startDateMs: Long?,
    val durationMs: Long,
    val isSeasonSubscription: Boolean,
    val autoRenewEnabled: Boolean,
    val renewable: Boolean,
    val isRenewable: Boolean,
    val autoProlongDays: Int?,
    val upgradeable: Boolean,
    val endDateMs: Long?,
    val isExternal: Boolean,
    val isSport: Boolean,
    val lastBillingAmount: Double,
    val product: SubscriptionProduct?,
    val offer: PaidOffer?,
) {

    /**
     * Uses the product's currency code, or RUB when either the product or its code is null.
     */
    val currency = product?.currencyCode ?: Currency.RUB
}
