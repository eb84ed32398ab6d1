/*
 * Turns a content card into a rounded cover card with a shadow layer. The card data must be a
 * channel element to supply the cover URL. The thumbnail is requested from makeImageUrl with a
 * fixed preset at the genre item width and cover height. Unlike the lazily cached sizes in other
 * mappers, every dimension here is looked up again on each call.
 */
package app.hover.mapper.genre

import app.catalogue.hover.CollectionItem
import app.catalogue.hover.TypedElement
import app.content.item.ContentItem
import app.core.resources.ResourceManager as Marker
import app.mapper.makeImageUrl
import app.preset.ImageParams
import hover.cover.ResourcedHoverBase
import recycler.decoration.cover.CatalogueCover
import tv.fenvinor.androidtv.R

/**
 * Mapper to transform [CollectionItem.CardItem.ContentCardItem] into [ContentItem.CoverItem]
 * data type, that may be rendered by the application.
 * [ContentItem] holds the information used for UI rendering, including an URL to download the cover.
 */
internal class GenreMapper(resources: Marker)
    : ResourcedHoverBase<
        CollectionItem.CardItem.ContentCardItem,
        ContentItem.CoverItem
        >(resources) {

    override fun mapToCardItem(hoverData: CollectionItem.CardItem.ContentCardItem): ContentItem.CoverItem {
        val catalogueElement = hoverData.cardData

        // The id is the hash of the card data, so equal card data objects share an id.
        val id = catalogueElement.hashCode()
        val commonData = hoverData.commonData
        // The cast throws ClassCastException when cardData is not a ChannelElement.
        val coverUrl = (hoverData.cardData as TypedElement.ChannelElement).coverUrl

        val previewWidth = resources.getDimensionPixelSize(R.dimen.hover_genre_item_width)
        val previewHeight = resources.getDimensionPixelSize(R.dimen.hover_genre_cover_height)

        val thumbnailUrl = makeImageUrl(
            imageParams = ImageParams(
                presetId = "1060",
                width = previewWidth,
                height = previewHeight),
            basicImage = coverUrl)

        // The box matches the requested size; the shadow height comes from its own dimension and
        // its opacity is fixed at 0.94.
        val coverElement = CatalogueCover(
            url = thumbnailUrl,
            masterUrl = coverUrl,
            width = previewWidth,
            height = previewHeight,
            radius = resources.getDimensionPixelSize(R.dimen.hover_row_corner_radius),
            shadowHeight = resources.getDimensionPixelSize(R.dimen.hover_genre_item_one_background_layer_height),
            shadowOpacity = 0.94f
            )

        return ContentItem.CoverItem(id, commonData, coverElement)
    }
}
