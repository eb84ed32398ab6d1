/*
 * Serializable bundle of an element's id and type, a URL and a ProductType; defaults let callers
 * omit consumption mode, product and both flags, with purchase info on unless set.
 */
package app.payment.args

import app.billing.product.Product
import app.domain.payment.ProductType
import java.io.Serializable
import ru.fenvinor.sdk.domain.entity.ConsumptionMode
import ru.fenvinor.sdk.domain.entity.ElementType

data class PaymentArgs(
    val elementId: String,
    val elementType: ElementType,
    val consumptionMode: ConsumptionMode? = null,
    val eldarenSourceUrl: String,
    val isSport: Boolean = false,
    val isPurchaseInfoEnabled: Boolean = true,
    val from: ProductType,
    val product: Product? = null,
) : Serializable
