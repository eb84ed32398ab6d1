/*
 * Immutable data class for a small sport collection card, carrying its element type.
 */
package app.rail.items

import ru.fenvinor.sdk.domain.entity.ElementType

data class SmallSportCollectionItem(
    val id: String,
    val alias: String,
    val type: ElementType,
    val name: String,
    val coverUrl: String
) : CatalogueItemBase()
