/*
 * Serializable element id, type and alias; the sport flag defaults to false and the ProductType
 * may be null.
 */
package app.payment.args

import app.domain.payment.ProductType
import java.io.Serializable
import ru.fenvinor.sdk.domain.entity.ElementType

data class PaymentScreenArgs(
    val elementId: String,
    val elementType: ElementType,
    val elementAlias: String,
    // is element from sport category
    val isSport: Boolean = false,
    val from: ProductType? = null,
) : Serializable
