/*
 * Maps the empty collection item to a fixed container without reading any of its fields, so every
 * empty item gives an equal result.
 */
package hover.cover

import app.catalogue.hover.CollectionItem
import app.content.item.Background
import app.content.item.ItemContainer

/**
 * Default mapper for CollectionItem.EmptyItem
 * Create NullBackground instance
 */
class EmptyIdMapper :
    HoverBackgroundMapper<CollectionItem.EmptyItem, Background.NullBackground> {
    override fun mapToBackground(hoverData: CollectionItem.EmptyItem): ItemContainer<Background.NullBackground> =
        ItemContainer(
            id = "",
            background = Background.NullBackground
        )
}
