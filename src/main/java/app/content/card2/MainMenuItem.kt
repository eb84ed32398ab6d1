/*
 * Menu entry with an alias and name; id is null when omitted.
 */
package app.content.card2

data class MainMenuItem(
        val alias: String,
        val name: String,
        val id: String? = null)
