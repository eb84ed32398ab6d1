/*
 * Keeps the directors and actors of the content in two separate person lists.
 */
package app.payment.success.model.tabs

import app.content.card2.ContentCard

data class RolesScreenItem(
    val directors: List<ContentCard.Person>,
    val actors: List<ContentCard.Person>
)
