/*
 * Turns a simple card into a text card with a rounded cover, header and body text, and a fixed
 * purchase-subscription button label. Cover width, height and corner radius are resolved lazily
 * once and reused for every card. The thumbnail URL comes from makeImageUrl with a fixed preset
 * and those sizes, and the original URL is kept beside it as masterUrl.
 */
package app.hover.mapper.event

import app.catalogue.hover.CollectionItem
import app.content.item.ContentItem
import app.core.resources.ResourceManager as Marker
import app.mapper.makeImageUrl
import app.preset.ImageParams
import hover.cover.ResourcedHoverBase
import recycler.decoration.cover.CatalogueCover
import tv.fenvinor.androidtv.R

/**
 * Mapper to transform [CollectionItem.CardItem.SimpleCardItem] data type into
 * [ContentItem.TextItem] data type that may be rendered by the application.
 * [ContentItem] holds the information used for UI rendering, including cover URLs.
 */
internal class PurchaseMapper(resources: Marker)
    : ResourcedHoverBase<CollectionItem.CardItem.SimpleCardItem, ContentItem.TextItem>(resources) {

    private val coverWidth: Int by lazy { resources.getDimensionPixelSize(R.dimen.hover_purchase_cover_width) }
    private val coverHeight: Int by lazy { resources.getDimensionPixelSize(R.dimen.hover_purchase_cover_height) }
    private val cornerRadius: Int by lazy { resources.getDimensionPixelSize(R.dimen.hover_row_corner_radius) }

    override fun mapToCardItem(hoverData: CollectionItem.CardItem.SimpleCardItem): ContentItem.TextItem {
        val catalogueElement = hoverData.cardData
        // The id is the hash of the card data, so equal card data objects map to the same id.
        val id = catalogueElement.hashCode()
        val commonData = hoverData.commonData
        val coverUrl = catalogueElement.coverUrl

        val thumbnailUrl = makeImageUrl(
            imageParams = ImageParams(
                presetId = "3051",
                width = coverWidth,
                height = coverHeight),
            basicImage = coverUrl)

        // The box uses the same width and height as the thumbnail request, plus the shared row
        // corner radius.
        val coverElement = CatalogueCover(
            url = thumbnailUrl,
            masterUrl = coverUrl,
            width = coverWidth,
            height = coverHeight,
            radius = cornerRadius
            )

        val title = catalogueElement.headerText
        val description = catalogueElement.bodyText
        // The button text is one string resource for every card, independent of the card data.
        val button = resources.getString(R.string.global_purchase_subscription)

        return ContentItem.TextItem(id, commonData, coverElement, title, description, button)
    }
}
