package x0.a.a.e.g.c.a.prefetch

import app.catalogue.hover.CollectionItem
import app.content.item.Background
import app.content.item.ContentItem
import app.content.item.ItemContainer
import app.tv.rail.factory.ViewHolderFactory
import hover.cover.HoverBackgroundMapper
import hover.cover.HoverCardItemMapper

class DetailsCache(
    private val rowItemsUiConverter: ViewHolderFactory,
    private val cellsUiConverter: HoverCardItemMapper<CollectionItem, ContentItem>,
    private val detailsItemsUiConverter: HoverBackgroundMapper<CollectionItem, Background>,
) {
    private val cache = UiItemCache()

    /**
     * Returns the cached details when one exists under hoverData.key. Otherwise it converts
     * hoverData and stores the result.
     */
    fun getDetails(hoverData: CollectionItem): ItemContainer<Background> {
        var details = cache.detailsById[hoverData.key]
        if (details == null) {
            details = detailsItemsUiConverter.mapToBackground(hoverData)
            // Stored under the id of the converted details
            cache.detailsById[details.id] = details
        }
        return details
    }
}
