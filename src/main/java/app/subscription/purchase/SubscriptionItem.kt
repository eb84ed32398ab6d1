/*
 * Plain value holder for a subscription's identifiers, name, alias and integer row id.
 */
package app.subscription.purchase

data class SubscriptionItem(
    val id: String,
    val name: String,
    val alias: String,
    val rowId: Int
)
