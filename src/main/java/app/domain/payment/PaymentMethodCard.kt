/*
 * Binds one payment method to a product and a billing account.
 */
package app.domain.payment

import app.billing.product.Product
import app.domain.download.BillingAccount

data class PaymentMethodCard(
    val product: Product,
    val method: PaymentMethod,
    val billingAccount: BillingAccount
)
