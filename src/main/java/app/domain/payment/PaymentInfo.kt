/*
 * Pairs a payment token string with a URL string as one value.
 */
package app.domain.payment

data class PaymentInfo(
    val token: String,
    val url: String
)
