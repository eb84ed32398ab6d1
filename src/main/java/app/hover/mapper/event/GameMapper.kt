package app.hover.mapper.event

import app.catalogue.hover.CollectionItem
import app.catalogue.hover.TypedElement
import app.content.item.ContentItem
import app.core.resources.ResourceManager as Marker
import app.sport.model.SportDateFormatter
import app.view.extensions.longOrZero
import hover.cover.CardHoverBase
import ru.fenvinor.sdk.domain.entity.sport.Game
import ru.fenvinor.sdk.domain.usecase.GetServerTimeUseCase

/**
 * Mapper to transform [CollectionItem.CardItem.BackgroundCardItem.WatchCardItem.ScheduledWatchCardItem]
 * into [ContentItem.LiveItem] data type that may be rendered by the application.
 * [ContentItem] holds the information used for UI rendering, including cover URLs.
 */
internal class GameMapper(
    resources: Marker,
    private val getServerTimeUseCase: GetServerTimeUseCase)
    : CardHoverBase<
        CollectionItem.CardItem.BackgroundCardItem.WatchCardItem.ScheduledWatchCardItem,
        TypedElement.StickerElement.GameElement,
        ContentItem.LiveItem
        >(
    resources
) {

    override fun mapToCardItem(hoverData: CollectionItem.CardItem.BackgroundCardItem.WatchCardItem.ScheduledWatchCardItem): ContentItem.LiveItem {
        val catalogueElement = hoverData.cardData
        // The id is the element's hashCode.
        val id = catalogueElement.hashCode()
        val commonData = hoverData.commonData

        /* cover */
        val thumbnail = buildBasicCover(catalogueElement.coverUrl)

        /* content type */
        val liveContentType = catalogueElement.liveContentType


        /* start date, shown only before the game has started */
        val timeStamp = if (catalogueElement.fullStatus == Game.FullStatus.NOT_STARTED)
            // Server time is used instead of device time, so a wrong device clock does not skew
            // the date. A missing kickoff becomes 0 and is formatted as that epoch.
            SportDateFormatter.formatEventDate(
                resources,
                false,
                getServerTimeUseCase.getServerTime(),
                catalogueElement.kickOffDateMs.longOrZero())
        else null


        /* age access */
        val ageAccess = catalogueElement.accessAge

        return ContentItem.LiveItem(
            id,
            commonData,
            thumbnail,
            liveContentType,
            timeStamp,
            ageAccess
        )
    }
}
