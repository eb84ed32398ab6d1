/*
 * Turns an extra card into a logo card: a wide cover cropped from its top-left corner, a square
 * tournament logo, the name, the description and a fixed button label. All sizes come from four
 * pixel dimensions resolved lazily on first use and then cached; coverDimension and sideDimension
 * hand out the cover width and logo side. Both images keep their source URL as masterUrl beside
 * the sized thumbnail URL built by makeImageUrl.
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
 * Mapper to transform [CollectionItem.CardItem.ExtraCardItem] into [ContentItem.LogoItem].
 * Includes big background and a tournament logo.
 */
class TournamentMapper(resources: Marker)
    : ResourcedHoverBase<
        CollectionItem.CardItem.ExtraCardItem,
        ContentItem.LogoItem
        >(resources) {


    // Each lazy size is looked up once, on first use by mapToCardItem, and reused for later cards.
    private val coverWidth: Int by lazy { resources.getDimensionPixelSize(R.dimen.hover_tournament_cover_width) }
    private val coverHeight: Int by lazy { resources.getDimensionPixelSize(R.dimen.hover_tournament_cover_height) }
    private val sideSize: Int by lazy { resources.getDimensionPixelSize(R.dimen.hover_tournament_logo_size) }
    private val cornerRadius: Int by lazy { resources.getDimensionPixelSize(R.dimen.hover_row_corner_radius) }

    override fun mapToCardItem(hoverData: CollectionItem.CardItem.ExtraCardItem): ContentItem.LogoItem {
        val catalogueElement = hoverData.cardData

        // The id is the hash of the card data, so equal card data objects share an id.
        val id = catalogueElement.hashCode()
        val commonData = hoverData.commonData
        val coverUrl = catalogueElement.coverUrl


        /* Cover */

        val thumbnailUrl = makeImageUrl(
                ImageParams(
                    presetId = "3034",
                    width = coverDimension(),
                    crop = ImageParams.CropRect(
                        type = "lefttop",
                        width = coverDimension(),
                        height = coverHeight
                    )
                ),
                basicImage = coverUrl
            )

        // The box is coverWidth by coverHeight, the same rectangle as the crop, with the shared
        // row corner radius.
        val coverElement = CatalogueCover(
            url = thumbnailUrl,
            masterUrl = coverUrl,
            width = coverDimension(),
            height = coverHeight,
            radius = cornerRadius
        )


        /* Logo */

        val logoUrl = catalogueElement.logoUrl

        // The logo is requested without a preset and with equal sides; a logo side of 120 px, for
        // example, asks for 120 by 120.
        val thumbnailLogoUrl = makeImageUrl(
            ImageParams(
                width = sideDimension(),
                height = sideDimension()
            ),
            logoUrl
        )

        // The logo has no corner radius, unlike the cover.
        val logoElement = CatalogueCover(
            url = thumbnailLogoUrl,
            masterUrl = logoUrl,
            width = sideDimension(),
            height = sideDimension()
        )


        /* Other data */

        val title = catalogueElement.name
        val description = catalogueElement.description
        // The button label is one string resource for every tournament card.
        val buttonText = resources.getString(R.string.sport_tournament_go_into)

        return ContentItem.LogoItem(id, commonData, coverElement, logoElement, title, description, buttonText)
    }


    // Accessor for the lazily resolved logo side; the first call performs the resource lookup.
    fun sideDimension(): Int {
        return sideSize
    }

    fun coverDimension(): Int {
        return coverWidth
    }
}
