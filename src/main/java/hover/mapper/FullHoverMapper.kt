/*
 * Maps VariantCardItem hover data to StickerItemThree cards whose cover is sized from full-row
 * dimension resources. The sizes are held in lazy values, so each mapper reads them on first use
 * and reuses them afterwards. The age label goes through a string template only when accessAge is
 * non-null, rather than through formatAgeAccess.
 */
package hover.mapper

import app.catalogue.hover.CollectionItem.CardItem.BackgroundCardItem.VariantCardItem
import app.content.item.ContentItem.StickerItem.StickerItemThree
import app.mapper.makeImageUrl
import app.preset.ImageParams
import app.ui.texts.StickerTexts
import app.core.resources.ResourceManager as Marker
import hover.cover.ResourcedHoverBase
import recycler.decoration.cover.CatalogueCover
import ru.fenvinor.core.providers.resources.ResourceDataManager
import tv.fenvinor.androidtv.R

class FullHoverMapper(
    resources: Marker
) : ResourcedHoverBase<VariantCardItem, StickerItemThree>(resources) {

    /**
     * The lazy value is resolved on first access; later reads reuse the same pixel size.
     */
    private val widthDimen = lazy {
        (resources as ResourceDataManager).getDimensionPixelSize(R.dimen.hover_row_w_full)
    }

    private val heightDimen = lazy {
        (resources as ResourceDataManager).getDimensionPixelSize(R.dimen.hover_row_h_full)
    }

    private val paddingDimen = lazy {
        (resources as ResourceDataManager).getDimensionPixelSize(R.dimen.hover_cover_frame_padding)
    }

    override fun mapToCardItem(
        hoverData: VariantCardItem
    ): StickerItemThree = with(hoverData.cardData) {
        // Inside with(cardData), hashCode() is cardData's hash, while commonData is taken from the
        // outer hover data. The same width and height feed both the image request and the cover.
        StickerItemThree(
            dataHashCode = hashCode(),
            commonData = hoverData.commonData,
            cover = CatalogueCover(
                url = makeImageUrl(
                    ImageParams(
                        width = widthDimen.value,
                        height = heightDimen.value
                    ),
                    coverUrl
                ),
                masterUrl = coverUrl,
                width = widthDimen.value,
                height = heightDimen.value
            ),
            stickerType = sticker?.type,
            stickerText = sticker?.let { StickerTexts.getText(it, resources) },
            ageAccess = accessAge?.let {
                (resources as ResourceDataManager).getFormattedString(R.string.global_age_access_template, it)
            }
        )
    }


}
