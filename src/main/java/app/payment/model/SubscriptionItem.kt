/*
 * Immutable, value-compared record of an item's id, name, description and sport flag.
 */
package app.payment.model

data class SubscriptionItem(
    val id: String,
    val name: String,
    val description: String,
    val isSport: Boolean
)
