package app.hover.mapper.event

import app.catalogue.hover.CollectionItem
import app.catalogue.hover.TypedElement
import app.content.item.ContentItem
import app.core.resources.ResourceManager as Marker
import hover.cover.CardHoverBase

/**
 * Mapper to transform [CollectionItem.CardItem.BackgroundCardItem.WatchCardItem.PlainWatchCardItem]
 * into [ContentItem] data type that may be rendered by the application. [ContentItem]
 * holds the information used for UI rendering, including cover URLs.
 */
internal class SimpleTeaserMapper(resources: Marker)
    : CardHoverBase<
        CollectionItem.CardItem.BackgroundCardItem.WatchCardItem.PlainWatchCardItem,
        TypedElement.StickerElement.DefaultElement,
        ContentItem.AccessItem
        >(resources) {

    override fun mapToCardItem(hoverData: CollectionItem.CardItem.BackgroundCardItem.WatchCardItem.PlainWatchCardItem): ContentItem.AccessItem {
        val catalogueElement = hoverData.cardData

        // The id is the element's hashCode.
        val id = catalogueElement.hashCode()
        val commonData = hoverData.commonData
        val basicCover = buildBasicCover(catalogueElement.coverUrl)

        /* age access */
        val ageAccess = catalogueElement.accessAge

        // The AccessItem carries only the id, common data, cover and age.
        return ContentItem.AccessItem(
            id,
            commonData,
            basicCover,
            ageAccess
        )
    }

}
