/*
 * Describes a discount offer; endDate defaults to empty when not supplied.
 */
package app.domain.payment

data class DiscountInfo(
    val title: String,
    val description: String,
    val endDate: String = "",
    val isSubscription: Boolean
)
