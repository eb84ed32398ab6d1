/*
 * Builds a full-screen cover background for a focused standard card. The image is requested at the
 * current screen width with a top-left crop of screen width by screen height, and the preset is
 * picked from the content type ordinal. The container holds only the id and the background, with
 * no media item.
 */
package app.hover.mapper.vod

import app.catalogue.hover.CatalogueItem
import app.catalogue.hover.CommonCatalogueData
import app.catalogue.hover.CollectionItem
import app.content.item.Background
import app.content.item.ItemContainer
import app.core.resources.ResourceManager as Marker
import app.mapper.makeImageUrl
import app.preset.ImageParams
import hover.cover.ResourcedBackgroundHoverBase
import recycler.decoration.cover.CatalogueCover
import ru.fenvinor.core.providers.resources.ResourceDataManager

/**
 * Mapper to transform [CollectionItem.CardItem.BackgroundCardItem.StandardCardItem] selected focus element
 * into [Background.CoverBackground] data type that may be rendered by the application.
 * [Background] holds the information used for UI rendering, including cover URLs.
 */
internal class CardMapper(resources: Marker) :
    ResourcedBackgroundHoverBase<
        CollectionItem.CardItem.BackgroundCardItem.StandardCardItem,
        Background.CoverBackground
        >(resources) {

    override fun mapToBackground(hoverData: CollectionItem.CardItem.BackgroundCardItem.StandardCardItem): ItemContainer<Background.CoverBackground> {

        val commonData: CommonCatalogueData = hoverData.commonData
        // The id comes from commonData, not from a hash of the card data.
        val id = commonData.id
        val coverUrl = hoverData.backgroundData.title

        /* image preset is chosen by the position of the content type */
        val previewName = when (commonData.type.ordinal) {
            // Ordinals 4, 7 and 10 map to distinct presets, and any other ordinal leaves the
            // preset null, so reordering the type enum changes which preset is chosen.
            4 -> "1098"
            7 -> "3083"
            10 -> "3084"
            else -> null
        }
        // Both casts need resources to be a ResourceDataManager at run time, otherwise
        // ClassCastException is thrown; screen size is read on every call.
        val previewWidth = (resources as ResourceDataManager).getScreenWidth()
        val previewHeight = (resources as ResourceDataManager).getScreenHeight()

        val cropRect = ImageParams.CropRect(
            type = "lefttop",
            width = previewWidth,
            height = previewHeight
        )

        // Height reaches the request only through the crop rect; ImageParams itself gets just the
        // preset and width.
        val thumbnailUrl = makeImageUrl(
            ImageParams(
                presetId = previewName,
                width = previewWidth,
                crop = cropRect
            ),
            coverUrl
        )

        val cover = CatalogueCover(
            url = thumbnailUrl,
            masterUrl = coverUrl,
            width = previewWidth,
            height = previewHeight
        )

        return ItemContainer(id, Background.CoverBackground(cover))
    }
}
