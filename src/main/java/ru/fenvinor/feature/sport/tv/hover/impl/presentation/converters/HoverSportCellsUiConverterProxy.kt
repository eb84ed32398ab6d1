/*
 * Maps each CollectionItem of the hover sport rail to a ContentItem card by picking one mapper for
 * its concrete subtype. All mappers are created once per converter instance from the same
 * resources, and GameMapper also receives GetServerTimeUseCase. mapToCardItem is the only entry
 * point, and HoverSportRowUiConverter calls it for every item of every row.
 */
package ru.fenvinor.feature.sport.tv.hover.impl.presentation.converters

import app.core.resources.ResourceManager as ResourcesProvider
import app.catalogue.hover.CollectionItem
import hover.cover.ResourcedHoverBase
import app.hover.mapper.event.GameMapper
import app.hover.mapper.event.PurchaseMapper
import app.hover.mapper.event.SimpleTeaserMapper
import app.hover.mapper.event.TournamentMapper
import app.hover.mapper.state.StateMapper
import app.hover.mapper.vod.PosterMapper
import app.hover.mapper.vod.StickerMapper
import app.content.item.ContentItem
import ru.fenvinor.sdk.domain.usecase.GetServerTimeUseCase
import toothpick.InjectConstructor

@InjectConstructor
internal class HoverSportCellsUiConverterProxy(
    resources: ResourcesProvider,
    getServerTimeUseCase: GetServerTimeUseCase
) : ResourcedHoverBase<CollectionItem, ContentItem>(resources) {

    /**
     * Each mapper below serves exactly one branch of mapToCardItem. For example, dateConverter, a
     * StickerMapper, handles OnAirWatchCardItem, and liveTimeConverter, a GameMapper, handles
     * ScheduledWatchCardItem.
     */
    private val titleConverter = PurchaseMapper(resources)
    private val scoreConverter = TournamentMapper(resources)
    private val statusConverter = PosterMapper(resources)
    private val timeConverter = SimpleTeaserMapper(resources)
    private val liveTimeConverter = GameMapper(resources, getServerTimeUseCase)
    private val dateConverter = StickerMapper(resources)
    private val hoverDataConverter = StateMapper()

    /**
     * Branches are checked top to bottom, and the first matching type wins. Any CollectionItem not
     * listed makes error() throw IllegalStateException with the item in its message. That
     * exception escapes to the caller, so when this runs inside a row's map, building that whole
     * row fails.
     */
    override fun mapToCardItem(hoverData: CollectionItem): ContentItem = when (hoverData) {
        is CollectionItem.CardItem.SimpleCardItem -> titleConverter.mapToCardItem(hoverData)
        is CollectionItem.CardItem.ExtraCardItem -> scoreConverter.mapToCardItem(hoverData)
        is CollectionItem.CardItem.BackgroundCardItem.StandardCardItem -> statusConverter.mapToCardItem(hoverData)
        is CollectionItem.CardItem.BackgroundCardItem.WatchCardItem.OnAirWatchCardItem -> dateConverter.mapToCardItem(hoverData)
        is CollectionItem.CardItem.BackgroundCardItem.WatchCardItem.PlainWatchCardItem -> timeConverter.mapToCardItem(hoverData)
        is CollectionItem.CardItem.BackgroundCardItem.WatchCardItem.ScheduledWatchCardItem -> liveTimeConverter.mapToCardItem(hoverData)
        is CollectionItem.NavigateItem -> hoverDataConverter.mapToCardItem(hoverData)
        else -> error("unknown data for this converter : $hoverData")
    }
}
