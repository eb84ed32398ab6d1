package app.hover.mapper.state

import app.catalogue.hover.CollectionItem
import app.content.item.ContentItem
import hover.cover.HoverCardItemMapper

/**
 * Mapper to transform [CollectionItem.NavigateItem] into [ContentItem.KeyedItem] data type that may be
 * rendered by the application.
 * [ContentItem] holds the information about hover row item.
 */
internal class StateMapper
    : HoverCardItemMapper<
        CollectionItem.NavigateItem,
        ContentItem.KeyedItem
        > {

    override fun mapToCardItem(hoverData: CollectionItem.NavigateItem): ContentItem.KeyedItem {

        val catalogueElement = hoverData

        /* item kind is chosen by the position of the navigation type */
        val contentItem = when (catalogueElement.type.ordinal) {
            // The hashCode of the whole navigate item serves as the identity value.
            0 -> ContentItem.KeyedItem.IdentifiedItemFirst(catalogueElement.key, catalogueElement.hashCode(), catalogueElement.commonData)
            1 -> ContentItem.KeyedItem.IdentifiedItemSecond(catalogueElement.key, catalogueElement.hashCode(), catalogueElement.commonData)
            else -> throw NoWhenBranchMatchedException()
        }

        return contentItem
    }
}
