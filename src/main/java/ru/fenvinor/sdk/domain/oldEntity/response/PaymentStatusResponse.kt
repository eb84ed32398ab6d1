package ru.fenvinor.sdk.domain.oldEntity.response

import kotlinx.serialization.Serializable

/**
 * The state of a payment: [transactionStatus] is an OrderStatus name, [errorReasonCode] the
 * server's reason when it failed, [linkedCardLoyalties] the loyalty programs of the linked card.
 */
@Serializable
data class PaymentStatusResponse(
    val transactionStatus: String? = null,
    val errorReasonCode: Int? = null,
    val linkedCardLoyalties: List<String>? = null,
)
