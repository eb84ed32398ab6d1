package ru.fenvinor.sdk.domain.oldEntity.response

import kotlinx.serialization.Serializable

/**
 * A promo offer on a product or a subscription. [type] is a PromoType name; [duration] an ISO-8601
 * period; [endDate] epoch milliseconds. [subscriptions] are the subscriptions it applies to, and
 * [purchasedSubscriptionId] the one already bought with it. [type] is empty for the offers kept in
 * the ScreenApiOffer table, which store only id, name, subscriptions and the two landing actions.
 */
@Serializable
data class OfferResponse(
    val id: String,
    val type: String = "",
    val description: String? = null,
    val needCard: Boolean? = null,
    val endDate: Long? = null,
    val discountPercentage: Int? = null,
    val purchasesLeft: Int? = null,
    val duration: String? = null,
    val terms: OfferTermsResponse? = null,
    val subscriptions: ElementRelationListResponse? = null,
    val subscriptionPurchaseAction: String? = null,
    val purchasedSubscriptionId: String? = null,
    val name: String? = null,
    val eulaUrl: String? = null,
    val landingAction: FteActionResponse? = null,
    val tvLandingAction: FteActionResponse? = null,
    val renewalCount: Int? = null,
    val renewalPrice: PriceResponse? = null,
    val renewalDurationDays: Int? = null,
    val discountRenewalPrice: PriceResponse? = null,
    val discountRenewalCount: Int? = null,
)
