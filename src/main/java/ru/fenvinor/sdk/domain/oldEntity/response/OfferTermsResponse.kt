package ru.fenvinor.sdk.domain.oldEntity.response

import kotlinx.serialization.Serializable

/**
 * Billing of an offer: [periodCount] periods of [periodDays] days at [price], then [renewalPrice].
 */
@Serializable
data class OfferTermsResponse(
    val price: Int? = null,
    val renewalPrice: Int = 0,
    val periodDays: Int = 0,
    val periodCount: Int = 0,
)
