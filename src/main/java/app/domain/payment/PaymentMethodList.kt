/*
 * Groups payment methods with a price, commission bounds, a billing account and an optional phone
 * number.
 */
package app.domain.payment

import app.domain.download.BillingAccount
import app.domain.download.PhoneNumber

data class PaymentMethodList(
    val items: List<PaymentMethod>,
    val price: Int,
    val phoneNumber: PhoneNumber?,
    val commissionInfo: CommissionInfo,
    val billingAccount: BillingAccount
)
