/*
 * Describes one user subscription: its product, bundle and renewal flags, dates in milliseconds,
 * last billing amount, store type and paid offer, plus a check on season-bound activity.
 */
package app.domain.download

import app.billing.product.Product
import app.billing.product.SubscriptionOffer
import app.view.extensions.longOrZero

/**
 * isActiveAt is true only when all four checks pass: seasonEndDate 2000, serverDate 1000, duration
 * 0 and isRenewable false give true, while a null seasonEndDate or a serverDate of 2000 gives
 * false.
 */
data class UserSubscriptionEntity(
    val id: String,
    val name: String,
    val alias: String,
    val product: Product.SubscriptionProduct?,
    val isBundle: Boolean,
    val duration: Long?,
    val autoRenewEnabled: Boolean,
    val isRenewable: Boolean,
    val isPurchaseExpired: Boolean,
    val upgradeable: Boolean,
    val isSport: Boolean,
    val seasonEndDate: Long?,
    val endDateMs: Long?,
    val startDateMs: Long?,
    val lastBillingAmount: Double?,
    val boughtWithOfferDateMs: Long?,
    val storeType: String?,
    val offer: SubscriptionOffer.PaidOffer?,
) {
    // A non-renewable subscription without a duration that stays active until its season ends
    fun isActiveAt(serverDate: Long) =
        seasonEndDate != null &&
            seasonEndDate > serverDate &&
            duration.longOrZero() <= 0 &&
            !isRenewable
}
