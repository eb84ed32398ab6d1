/*
 * Purchase details that wrap a BaseElement with optional offers, a selected product and payment
 * methods. Equality and hashing span all four fields.
 */
package app.eldaren.element

import ru.fenvinor.sdk.domain.entity.payment.PaymentMethodType

class PurchaseElement(
    val element: BaseElement,
    val availableProducts: List<ProductOffer>? = null,
    val product: ProductOffer? = null,
    val paymentMethods: List<PaymentMethodType>? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PurchaseElement) return false

        // BaseElement has no equals override, so this compares by identity. Purchases whose base
        // elements hold the same values still differ unless they share one instance.
        if (element != other.element) return false
        // Lists compare by size and element order using ProductOffer.equals. A null list equals
        // only null, not an empty list.
        if (availableProducts != other.availableProducts) return false
        if (product != other.product) return false
        if (paymentMethods != other.paymentMethods) return false

        return true
    }

    override fun hashCode(): Int {
        var result = element.hashCode()
        result = 31 * result + (availableProducts?.hashCode() ?: 0)
        result = 31 * result + (product?.hashCode() ?: 0)
        result = 31 * result + (paymentMethods?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EldarenPurchaseElement(element=$element, availableProducts=$availableProducts, product=$product, paymentMethods=$paymentMethods)"
    }
}
