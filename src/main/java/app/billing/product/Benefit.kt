/*
 * Pairs a percentage with a full price as a Serializable value.
 */
package app.billing.product

import java.io.Serializable

data class Benefit(
    val percentage: Int,
    val fullPrice: Int,
) : Serializable
