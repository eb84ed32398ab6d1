package hover.mapper

import app.catalogue.hover.CollectionItem.VariantCardItem
import app.content.item.ContentItem.StickerItem.StickerItemThree
import app.mapper.makeImageUrl
import app.preset.ImageParams
import app.sticker.text.StickerTextFormatter
import app.core.resources.ResourceManager as Marker
import hover.cover.ResourcedHoverBase
import recycler.decoration.cover.CatalogueCover
import ru.fenvinor.core.providers.resources.ResourceDataManager
import tv.fenvinor.androidtv.R

/**
 * Maps a VariantCardItem to a StickerItemThree whose cover uses the full-row width, height and
 * frame padding dimensions.
 */
class FullHoverMapper(
    resources: Marker
) : ResourcedHoverBase<VariantCardItem, StickerItemThree>(resources) {

    /**
     * Resolved lazily on first map and then reused for every later item mapped by this instance.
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

    override fun map(
        hoverData: VariantCardItem
    ): StickerItemThree = with(hoverData.element) {
        // The id is the element's hashCode, so elements that are equal share an id.
        StickerItemThree(
            id = hashCode(),
            hoverItemContentRef = hoverData.contentRef,
            mainCover = CatalogueCover(
                url = makeImageUrl(
                    ImageParams(
                        width = widthDimen.value,
                        height = heightDimen.value
                    ),
                    coverUrl
                ),
                coverUrl = coverUrl,
                w = widthDimen.value,
                h = heightDimen.value,
                fpd = paddingDimen.value
            ),
            billingBadge = sticker?.billingBadge,
            stickerText = sticker?.let { StickerTextFormatter.format(it, resources) },
            ageAccess = ageAccess?.let {
                (resources as ResourceDataManager).getFormattedString(R.string.global_age_access_template, it)
            }
        )
    }


}
