/*
 * Describes a stored card with its id, optional brand, number, optional bonus balance defaulting
 * to null, and payment method type.
 */
package app.domain.download

import app.domain.payment.CardBrand
import ru.fenvinor.sdk.domain.entity.payment.PaymentMethodType

data class Card(
    val id: String,
    val type: CardBrand?,
    val number: String,
    val bonusBalance: Int? = null,
    val paymentMethod: PaymentMethodType,
)
