package ru.fenvinor.sdk.domain.oldEntity.response

import kotlinx.serialization.Serializable

/** A list of offers, as the screen API wraps them. */
@Serializable
data class OfferListResponse(
    val items: List<OfferResponse> = emptyList(),
)
