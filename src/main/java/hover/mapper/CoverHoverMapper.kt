/*
 * Maps WatchVariantCardItemB hover data to StickerItemTwo cards. It overrides the base cover
 * builder to add a shadow layer, and mapToCardItem uses that builder for the card's cover. Sticker
 * type and text are filled only when the card data has a sticker.
 */
package hover.mapper

import app.catalogue.hover.CollectionItem.CardItem.BackgroundCardItem.WatchCardItem.WatchVariantCardItem.WatchVariantCardItemB
import app.content.item.ContentItem.StickerItem.StickerItemTwo
import app.mapper.makeImageUrl
import app.preset.ImageParams
import app.ui.texts.StickerTexts
import app.core.resources.ResourceManager as Marker
import recycler.decoration.cover.CatalogueCover
import ru.fenvinor.core.providers.resources.ResourceDataManager
import tv.fenvinor.androidtv.R

class CoverHoverMapper(
    resources: Marker
) : BaseHoverMapper<WatchVariantCardItemB, StickerItemTwo>(resources) {

    /**
     * Sizes the image request and the cover with the inherited coverWidth and coverHeight. It adds
     * a shadow whose height comes from a dimension resource, drawn at opacity 0.94.
     */
    override fun buildBasicCover(
        basicCoverUrl: String
    ): CatalogueCover = CatalogueCover(
        url = makeImageUrl(
            ImageParams(
                width = coverWidth,
                height = coverHeight
            ),
            basicCoverUrl
        ),
        masterUrl = basicCoverUrl,
        width = coverWidth,
        height = coverHeight,
        shadowHeight = (resources as ResourceDataManager).getDimensionPixelSize(
            R.dimen.hover_row_item_one_background_layer_height
        ),
        shadowOpacity = .94f
    )

    override fun mapToCardItem(
            hoverData: WatchVariantCardItemB
    ): StickerItemTwo {
        // dataHashCode is taken from cardData alone, so a change to commonData does not alter it.
        return with(hoverData) {
            StickerItemTwo(
                    dataHashCode = cardData.hashCode(),
                    commonData = commonData,
                    cover = buildBasicCover(cardData.coverUrl),
                    stickerType = cardData.sticker?.type,
                    stickerText = cardData.sticker?.let { StickerTexts.getText(it, resources) },
                    accessAge = cardData.accessAge.formatAgeAccess(resources)
            )
        }
    }

}
