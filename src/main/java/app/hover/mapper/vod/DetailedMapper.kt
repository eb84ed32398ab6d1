/*
 * Builds the live background for a focused on-air watch card: cover, name, content type, optional
 * title cover, a joined info line, description, a recommendation badge, sticker text and an age
 * label. The result is wrapped with the media item from getMediaItem. The cover preset depends on
 * whether the event is sport, and non-sport items get a null preset. Text that depends on watch
 * state is derived from the element's state, which may be null.
 */
package app.hover.mapper.vod

import app.catalogue.hover.CatalogueItem
import app.catalogue.hover.CollectionItem
import app.catalogue.state.WatchState
import app.content.item.Background
import app.content.item.ItemContainer
import app.core.resources.ResourceManager as Marker
import app.ui.texts.LiveEventTextFormatter
import hover.cover.TrailerHoverBase
import tv.fenvinor.androidtv.R

/**
 * Mapper to transform [CollectionItem.CardItem.BackgroundCardItem.WatchCardItem.OnAirWatchCardItem] selected focus element
 * into [Background.LiveBackground] data type that may be rendered by the application.
 * [Background] holds the information used for UI rendering, including cover URLs.
 */
internal class DetailedMapper(resources: Marker)
    : TrailerHoverBase<
        CollectionItem.CardItem.BackgroundCardItem.WatchCardItem.OnAirWatchCardItem,
        Background.LiveBackground,
        CatalogueItem.CatalogueCard.LiveCard
        >(resources) {

    override fun mapToBackground(hoverData: CollectionItem.CardItem.BackgroundCardItem.WatchCardItem.OnAirWatchCardItem): ItemContainer<Background.LiveBackground> {
        val liveCatalogueElement = hoverData.backgroundData
        val id = hoverData.commonData.id

        /* cover url to be used in background parallax item */
        val cover = buildCoverWithPreset(liveCatalogueElement.title,
            if (liveCatalogueElement.isSport) "3085" else null)

        /* name and content type */
        val name = liveCatalogueElement.name
        val liveContentType = liveCatalogueElement.liveContentType

        /* title cover */
        val titleCover = buildCoverOrNull(liveCatalogueElement.titleCoverUrl)

        /* watch info */
        val infoLine = ArrayList<String>().apply {
            // Start text is added only when state is non-null and the formatter returns non-null,
            // and the age label follows it, so with both present the line reads start text,
            // separator, age. With neither present it is an empty string, not null.
            liveCatalogueElement.state
                ?.let { LiveEventTextFormatter.getLiveEventStartText(it, resources) }
                ?.also{ add(it) }

            liveCatalogueElement.accessAge
                .formatAgeAccess(resources)
                ?.also { add(it) }
        }.joinToString(separator = resources.getString(R.string.global_thin_middle_dot_separator))

        // Only a null promoText falls back to description; an empty one is kept, unlike in
        // LiveMapper, which also skips empty promo text.
        val description = liveCatalogueElement.promoText ?: liveCatalogueElement.description

        /* badge */
        val recommendedString = if (liveCatalogueElement.state is WatchState.NotStarted && liveCatalogueElement.isRecommended) {
            // The badge is set only for items that have not started and are flagged recommended;
            // started or stateless items get null.
            resources.getString(R.string.hover_details_recommended)
        } else null

        val sticker = liveCatalogueElement.stickerText

        // The age label is formatted again for its own field, so it can appear both inside
        // infoLine and on its own.
        val ageAccess = liveCatalogueElement.accessAge.formatAgeAccess(resources)

        return ItemContainer(
            id,
            Background.LiveBackground(
                cover,
                name,
                liveContentType,
                titleCover,
                infoLine,
                description,
                recommendedString,
                sticker,
                ageAccess
            ),
            watchable = getMediaItem(hoverData)
        )
    }
}
