package hover.mapper

import app.catalogue.hover.CollectionItem.TypedElement.WatchVariantCardItem.WatchVariantCardItemB
import app.content.item.ContentItem.StickerItem.StickerItemTwo
import app.mapper.makeImageUrl
import app.preset.ImageParams
import app.sticker.text.StickerTextFormatter
import app.core.resources.ResourceManager as Marker
import recycler.decoration.cover.CatalogueCover
import ru.fenvinor.core.providers.resources.ResourceDataManager
import tv.fenvinor.androidtv.R

class CoverHoverMapper(
    resources: Marker
) : BaseHoverMapper<WatchVariantCardItemB, StickerItemTwo>(resources) {

    /**
     * Overrides the base cover to add a background layer whose initial height comes from a dimen
     * and whose opacity is 0.94.
     */
    override fun buildBasicCover(
        basicCoverUrl: String
    ): CatalogueCover = CatalogueCover(
        url = makeImageUrl(
            ImageParams(
                width = getCoverWidth(),
                height = getCoverHeight()
            ),
            basicCoverUrl
        ),
        coverUrl = basicCoverUrl,
        w = getCoverWidth(),
        h = getCoverHeight(),
        fpd = defaultCoverSize.value,
        linit = (resources as ResourceDataManager).getDimensionPixelSize(
            R.dimen.hover_row_item_one_background_layer_height
        ),
        lop = .94f
    )

    /**
     * The same field mapping as StickerHoverMapper, but the cover comes from the overridden
     * buildBasicCover.
     */
    override fun map(
            hoverData: WatchVariantCardItemB
    ): StickerItemTwo {
        return with(hoverData) {
            StickerItemTwo(
                    id = element.hashCode(),
                    hoverItemContentRef = contentRef,
                    mainCover = buildBasicCover(element.coverUrl),
                    billingBadge = element.sticker?.billingBadge,
                    stickerText = element.sticker?.let { StickerTextFormatter.format(it, resources) },
                    ageAccess = formatAgeAccess(rawAccessAge = element.ageAccess, resources = resources)
            )
        }
    }

}
