/*
 * Describes how buying a product proceeds: Quiet with a fixed payment method, by entering a new
 * card, or by letting the user choose a method, each case carrying its product.
 */
package app.payment.purchaseaction

import app.billing.product.Product
import ru.fenvinor.sdk.domain.entity.payment.PaymentMethodType

sealed class PurchaseAction<TProduct : Product> {
    abstract val product: TProduct

    data class Quiet<TProduct : Product>(
        override val product: TProduct,
        val paymentMethod: PaymentMethodType,
    ) : PurchaseAction<TProduct>()

    data class WithNewCard<TProduct : Product>(
        override val product: TProduct,
    ) : PurchaseAction<TProduct>()

    data class SelectPaymentMethod<TProduct : Product>(
        override val product: TProduct,
    ) : PurchaseAction<TProduct>()
}
