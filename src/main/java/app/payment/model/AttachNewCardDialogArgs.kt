/*
 * Bundles an element's id, type and alias with a product and payment method into one immutable
 * value compared by value.
 */
package app.payment.model

import app.billing.product.Product
import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.sdk.domain.entity.payment.PaymentMethodType

data class AttachNewCardDialogArgs(
    val elementId: String,
    val elementType: ElementType,
    val elementAlias: String,
    val product: Product,
    val paymentMethod: PaymentMethodType
)
