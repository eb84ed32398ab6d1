package hover.cover

import app.catalogue.hover.CollectionItem
import app.content.item.Background
import app.content.item.ItemContainer

/**
 * Default mapper for any CollectionItem
 * Create EmptyBackground instance with the item's id
 */
class HoverIdMapper :
    HoverBackgroundMapper<CollectionItem, Background.EmptyBackground> {
    /**
     * The background id is the item's key, so items with the same key share a background.
     */
    override fun mapToBackground(hoverData: CollectionItem): ItemContainer<Background.EmptyBackground> =
        ItemContainer(
            id = hoverData.key,
            background = Background.EmptyBackground
        )
}
