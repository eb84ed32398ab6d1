/*
 * Holds optional header texts and an integer icon, each null by default.
 */
package app.payment.model

data class EnterCardHeader(
    val title: String? = null,
    val subtitle: String? = null,
    val price: String? = null,
    val mediaQualityIcon: Int? = null
)
