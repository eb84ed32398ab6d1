/*
 * Holds a payment success dialog's description, the element id and type for playback, and an
 * optional subscription product.
 */
package app.about.panel

import app.billing.product.Product
import ru.fenvinor.sdk.domain.entity.ElementType

data class PaymentSuccessfulDialogInfo(
    val elementIdForPlayback: String,
    val elementTypeForPlayback: ElementType,
    val description: String,
    val productSvod: Product.SubscriptionProduct?
)
