/*
 * Pairs a nullable title with an optional subtitle; the empty companion lets extensions hang off
 * the type.
 */
package app.payment.model

data class PaymentHeader(
    val title: String?,
    val subtitle: String? = null
) {
    companion object
}
