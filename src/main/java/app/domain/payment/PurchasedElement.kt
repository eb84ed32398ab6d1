/*
 * Holds an element's id, name and cover string.
 */
package app.domain.payment

data class PurchasedElement(
    val id: String,
    val name: String,
    val cover: String
)
