package app.hover.mapper.event

import app.catalogue.hover.CatalogueItem
import app.catalogue.hover.CollectionItem
import app.content.item.Background
import app.content.item.ItemContainer
import app.core.resources.ResourceManager as Marker
import hover.cover.TrailerHoverBase

/**
 * Mapper to transform [CollectionItem.CardItem.BackgroundCardItem.WatchCardItem.PlainWatchCardItem]
 * selected focus element into [Background.AgeCoverBackground] (with age) data type that may be rendered by the application.
 * [Background] holds the information used for UI rendering, including cover URLs.
 */
internal class TeaserListMapper(resources: Marker)
    : TrailerHoverBase<
        CollectionItem.CardItem.BackgroundCardItem.WatchCardItem.PlainWatchCardItem,
        Background.AgeCoverBackground,
        CatalogueItem.CatalogueCard.SimpleCard
        >(resources)
{

    override fun mapToBackground(hoverData: CollectionItem.CardItem.BackgroundCardItem.WatchCardItem.PlainWatchCardItem): ItemContainer<Background.AgeCoverBackground> {
        // The cast is redundant if the type parameter fixes backgroundData, but it throws if the
        // type differs.
        val teaserElement = hoverData.backgroundData as CatalogueItem.CatalogueCard.SimpleCard
        val id = hoverData.commonData.id

        /* cover url to be used in background parallax item */
        val cover = buildCoverWithPreset(teaserElement.title)

        /* age access */
        val ageAccess = teaserElement.accessAge.formatAgeAccess(resources)

        val basicBackground = Background.AgeCoverBackground(cover, ageAccess)

        // The media comes from the hover data and goes in third position, positionally.
        return ItemContainer(id, basicBackground, getMediaItem(hoverData))
    }
}
