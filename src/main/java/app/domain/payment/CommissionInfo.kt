/*
 * Carries a commission range as two integer bounds, min and max.
 */
package app.domain.payment

data class CommissionInfo(
    val min: Int,
    val max: Int
)
