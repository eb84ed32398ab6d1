/*
 * Maps WatchVariantCardItemA hover data to StickerItemOne cards. The cover comes from the
 * inherited buildBasicCover, which this class does not override.
 */
package hover.mapper

import app.catalogue.hover.CollectionItem.CardItem.BackgroundCardItem.WatchCardItem.WatchVariantCardItem.WatchVariantCardItemA
import app.content.item.ContentItem.StickerItem.StickerItemOne
import app.ui.texts.StickerTexts
import app.core.resources.ResourceManager as Marker

class StickerHoverMapper(
        resources: Marker
) : BaseHoverMapper<WatchVariantCardItemA, StickerItemOne>(resources) {

    override fun mapToCardItem(
        hoverData: WatchVariantCardItemA
    ): StickerItemOne = with(hoverData.cardData) {
        // dataHashCode hashes cardData through the with receiver. stickerType and stickerText both
        // stay null when the card has no sticker.
        StickerItemOne(
            dataHashCode = hashCode(),
            commonData = hoverData.commonData,
            cover = buildBasicCover(coverUrl),
            stickerType = sticker?.type,
            stickerText = sticker?.let {
                StickerTexts.getText(it, resources)
            },
            accessAge = accessAge.formatAgeAccess(resources)
        )
    }

}
