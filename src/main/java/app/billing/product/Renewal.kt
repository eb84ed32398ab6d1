/*
 * Serializable value holding a renewal's price, count, duration and following price.
 */
package app.billing.product

import java.io.Serializable

data class Renewal(
    val price: Int,
    val count: Int,
    val durationDays: Int,
    val priceAfter: Int
) : Serializable
