package ru.fenvinor.sdk.domain.oldEntity.response

import kotlinx.serialization.Serializable

/**
 * Where to pay for a prepared purchase: the payment [token] and the payment page [url].
 */
@Serializable
data class PaymentInfoResponse(
    val token: String? = null,
    val url: String? = null,
)
