/*
 * Holds the title, description, action text and image URL of one action.
 */
package app.content.card2

data class FteAction(
        val title: String,
        val description: String,
        val actionText: String,
        val imageUrl: String
)
