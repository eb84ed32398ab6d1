/*
 * Holds a subscription's name, offers, prices, currency and renewal dates and counts as one value.
 * As a Serializable data class, it compares by value and can go through Java serialization, which
 * succeeds only if its property values are serializable too.
 */
package app.contentcard.flow

import app.billing.product.SubscriptionOffer
import app.domain.payment.Currency
import java.io.Serializable

data class SubscriptionRenewalInfo(
    val name: String,
    val isYearSubscription: Boolean,
    val offer: SubscriptionOffer?,
    val availableOffer: SubscriptionOffer?,
    val offerDurationDays: Int,
    val originalPrice: Int,
    val price: Int,
    val usablePrice: Int,
    val withOffer: Boolean,
    val hasDiscount: Boolean,
    val isFreePeriod: Boolean,
    val isFirstDaysSpecialPrice: Boolean,
    val currencyCode: Currency,
    val renewalDateMs: Long,
    val renewalUntilDateMs: Long,
    val renewalPrice: Int,
    val renewalCount: Int,
    val priceAfter: Int
) : Serializable
