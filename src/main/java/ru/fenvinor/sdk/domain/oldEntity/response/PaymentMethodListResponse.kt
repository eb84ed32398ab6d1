/*
 * Wraps the payment methods in items; missing items decode as empty.
 */
package ru.fenvinor.sdk.domain.oldEntity.response

import kotlinx.serialization.Serializable

@Serializable
data class PaymentMethodListResponse(
    val items: List<PaymentMethodResponse> = emptyList(),
)
