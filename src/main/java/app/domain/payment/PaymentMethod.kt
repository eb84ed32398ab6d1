/*
 * One payment method by type; the card and the description may each be null.
 */
package app.domain.payment

import app.domain.download.Card
import ru.fenvinor.sdk.domain.entity.payment.PaymentMethodType

data class PaymentMethod(
    val type: PaymentMethodType,
    val creditCard: Card?,
    val description: String?
)
