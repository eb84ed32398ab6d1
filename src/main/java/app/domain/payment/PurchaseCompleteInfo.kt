/*
 * Java-serializable bundle of a product, a payment method type and a transaction; each field's
 * value must also be serializable or writing fails.
 */
package app.domain.payment

import app.billing.product.Product
import java.io.Serializable
import ru.fenvinor.sdk.domain.entity.payment.PaymentMethodType

data class PurchaseCompleteInfo(
    val product: Product,
    val paymentMethodType: PaymentMethodType,
    val transactionInfo: TransactionInfo
) : Serializable
