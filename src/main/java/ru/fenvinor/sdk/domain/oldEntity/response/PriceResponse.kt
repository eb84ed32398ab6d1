/*
 * Serializable price that pairs a Double amount with a currency code string.
 */
package ru.fenvinor.sdk.domain.oldEntity.response

import kotlinx.serialization.Serializable

@Serializable
data class PriceResponse(
    val value: Double,
    val currencyCode: String
)
