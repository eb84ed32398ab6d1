package ru.fenvinor.sdk.domain.oldEntity.response

import kotlinx.serialization.Serializable

/**
 * A way to pay: [type] is a PaymentMethodType value; a card method carries its [creditCard], a
 * bonus card its [bonusBalance].
 */
@Serializable
data class PaymentMethodResponse(
    val type: String,
    val description: String? = null,
    val creditCard: CreditCardResponse? = null,
    val bonusBalance: Double? = null,
)
