/*
 * Serializable, immutable value holding a subscription product's identity and text, its period
 * lengths, and its renewal and activation flags.
 */
package app.billing.product

import java.io.Serializable

data class ProductSubscriptionDetails(
    val id: String,
    val name: String,
    val alias: String,
    val description: String,
    val periodDays: Int,
    val periodCountMonth: Int,
    val autoRenewEnabled: Boolean,
    val needActivateEpl: Boolean,
    val contentCountDescription: String
) : Serializable
