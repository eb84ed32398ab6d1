/*
 * Immutable data class describing a small program card in a rail.
 */
package app.rail.items

data class SmallProgramItem(
    val id: String,
    val alias: String?,
    val name: String,
    val status: String,
    val coverUrl: String,
    val hasHighFps: Boolean
) : CatalogueItemBase()
