/*
 * Turns an on-air watch card into a live sticker card: a basic cover, the content type, a start
 * text, the sticker's type and text, and an age label. Start text is produced only while the state
 * is WatchState.NotStarted, and every sticker field is null when the element carries no sticker.
 * Formatted texts come from LiveEventTextFormatter, StickerTexts and formatAgeAccess, all using
 * the injected resources.
 */
package app.hover.mapper.vod

import app.catalogue.hover.CollectionItem
import app.catalogue.hover.TypedElement
import app.catalogue.state.WatchState
import app.content.item.ContentItem
import app.core.resources.ResourceManager as Marker
import app.ui.texts.StickerTexts
import app.ui.texts.LiveEventTextFormatter
import hover.cover.CardHoverBase

/**
 * Mapper to transform [CollectionItem.CardItem.BackgroundCardItem.WatchCardItem.OnAirWatchCardItem]
 * into [ContentItem.LiveStickerItem] data type that may be rendered by the application.
 */
internal class StickerMapper(resources: Marker)
    : CardHoverBase<
        CollectionItem.CardItem.BackgroundCardItem.WatchCardItem.OnAirWatchCardItem,
        TypedElement.StickerElement.LiveElement,
        ContentItem.LiveStickerItem
        >(resources) {

    override fun mapToCardItem(hoverData: CollectionItem.CardItem.BackgroundCardItem.WatchCardItem.OnAirWatchCardItem): ContentItem.LiveStickerItem {
        val catalogueElement = hoverData.cardData

        // The id is the hash of the card data, so equal card data objects share an id.
        val id = catalogueElement.hashCode()
        val commonData = hoverData.commonData
        val basicCover = buildBasicCover(catalogueElement.coverUrl)

        /* watch info */
        val liveContentType = catalogueElement.liveContentType

        /* content state, shown only before the content has started */
        val watchState = catalogueElement.state
            .takeIf { it is WatchState.NotStarted }
            ?.let { LiveEventTextFormatter.getLiveEventStartText(it, resources) }

        /* data sticker */
        val sticker = catalogueElement.sticker
        // A null sticker leaves both the sticker type and the sticker text null; otherwise
        // StickerTexts formats the text from the whole sticker.
        val stickerType = sticker?.type
        val stickerText = sticker?.let { StickerTexts.getText(it, resources) }

        /* age access */
        val ageAccess = catalogueElement.accessAge.formatAgeAccess(resources)

        // Start text is null for any state other than NotStarted, including a null state.
        return ContentItem.LiveStickerItem(
            id,
            commonData,
            basicCover,
            liveContentType,
            watchState,
            stickerType,
            stickerText,
            ageAccess
        )
    }
}
