/*
 * Turns a standard card into a rounded poster cover with a shadow layer. The card data must be a
 * sport collection element to supply the cover URL, and the image preset is picked from the
 * content type ordinal. The thumbnail is requested at the item width with a top-left crop of item
 * width by cover height. The sizes, radius and shadow height are looked up on each call.
 */
package app.hover.mapper.vod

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
 * Mapper to transform [CollectionItem.CardItem.BackgroundCardItem.StandardCardItem] data type
 * into [ContentItem.CoverItemB] data type that may be rendered by the application.
 * [ContentItem] holds the information used for UI rendering, including cover URLs.
 */
internal class PosterMapper(resources: Marker)
    : ResourcedHoverBase<
        CollectionItem.CardItem.BackgroundCardItem.StandardCardItem,
        ContentItem.CoverItemB
        >(resources) {


    override fun mapToCardItem(hoverData: CollectionItem.CardItem.BackgroundCardItem.StandardCardItem): ContentItem.CoverItemB {

        val catalogueElement = hoverData.cardData

        // The id is the hash of the card data, so equal card data objects share an id.
        val id = catalogueElement.hashCode()
        val commonData = hoverData.commonData
        // The cast throws ClassCastException when cardData is not a SportCollectionElement.
        val coverUrl = (hoverData.cardData as TypedElement.SportCollectionElement).coverUrl

        val previewWidth = resources.getDimensionPixelSize(R.dimen.hover_item_width)
        val previewHeight = resources.getDimensionPixelSize(R.dimen.hover_item_cover_height)
        /* image preset is chosen by the position of the content type */
        val previewName = when (commonData.type.ordinal) {
            // These are the same ordinals 4, 7 and 10 that CardMapper uses, each with its own
            // preset; any other ordinal gives a null preset.
            4 -> "1099"
            7 -> "3087"
            10 -> "3088"
            else -> null
        }

        val cropRect = ImageParams.CropRect(
            type = "lefttop",
            width = previewWidth,
            height = previewHeight
        )

        // Height reaches the request only through the crop rect, which starts at the top-left
        // corner.
        val thumbnailUrl = makeImageUrl(
            ImageParams(
                presetId = previewName,
                width = previewWidth,
                crop = cropRect
            ),
            coverUrl
        )

        // The box matches the crop size, with the row corner radius, its own shadow-layer height
        // and a fixed shadow opacity of 0.94.
        val cover =
            CatalogueCover(
                url = thumbnailUrl,
                masterUrl = coverUrl,
                width = previewWidth,
                height = previewHeight,
                radius = resources.getDimensionPixelSize(R.dimen.hover_row_corner_radius),
                shadowHeight = resources.getDimensionPixelSize(R.dimen.hover_row_item_one_background_layer_height),
                shadowOpacity = 0.94f
            )

        return ContentItem.CoverItemB(id, commonData, cover)
    }
}
