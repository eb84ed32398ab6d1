/*
 * Describes a billing account with its id, balance, currency and two optional cards.
 */
package app.domain.download

import app.domain.payment.Currency

data class BillingAccount(
    val id: String,
    val balance: Int,
    val currencyCode: Currency,
    val card: Card?,
    val sberCard: Card?,
)
