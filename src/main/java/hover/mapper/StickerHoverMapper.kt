package hover.mapper

import app.catalogue.hover.CollectionItem.TypedElement.WatchVariantCardItem.WatchVariantCardItemA
import app.content.item.ContentItem.StickerItem.StickerItemOne
import app.sticker.text.StickerTextFormatter
import app.core.resources.ResourceManager as Marker

/**
 * Maps a WatchVariantCardItemA element to a StickerItemOne using the base cover builder.
 */
class StickerHoverMapper(
        resources: Marker
) : BaseHoverMapper<WatchVariantCardItemA, StickerItemOne>(resources) {

    override fun map(
        hoverData: WatchVariantCardItemA
    ): StickerItemOne = with(hoverData.element) {
        // The id comes from the element's hashCode, so equal elements get the same id.
        StickerItemOne(
            id = hashCode(),
            hoverItemContentRef = hoverData.contentRef,
            mainCover = buildBasicCover(coverUrl),
            billingBadge = sticker?.billingBadge,
            stickerText = sticker?.let {
                // Only runs when a sticker is present; otherwise the text stays null.
                StickerTextFormatter.format(it, resources)
            },
            ageAccess = formatAgeAccess(rawAccessAge = ageAccess, resources = resources)
        )
    }

}
