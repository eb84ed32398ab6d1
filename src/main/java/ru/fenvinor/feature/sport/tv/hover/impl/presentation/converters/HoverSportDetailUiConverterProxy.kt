/*
 * Produces the background or details content for a CollectionItem by routing four
 * BackgroundCardItem subtypes to their own mappers. Unlike the cells converter, every item without
 * a dedicated mapper goes to HoverIdMapper instead of raising an error. The result is cast to
 * ItemContainer<Background> to match the HoverBackgroundMapper signature.
 */
package ru.fenvinor.feature.sport.tv.hover.impl.presentation.converters

import app.core.resources.ResourceManager as ResourcesProvider
import app.catalogue.hover.CollectionItem
import hover.cover.HoverBackgroundMapper
import hover.cover.HoverIdMapper
import app.hover.mapper.event.LiveMapper
import app.hover.mapper.event.TeaserListMapper
import app.hover.mapper.vod.CardMapper
import app.hover.mapper.vod.DetailedMapper
import app.content.item.Background
import app.content.item.ItemContainer
import ru.fenvinor.sdk.domain.usecase.GetServerTimeUseCase
import toothpick.InjectConstructor

@InjectConstructor
internal class HoverSportDetailUiConverterProxy(
    resources: ResourcesProvider,
    getServerTimeUseCase: GetServerTimeUseCase
) : HoverBackgroundMapper<CollectionItem, Background> {

    /**
     * Fallback for every item the when below does not match, such as NavigateItem, SimpleCardItem
     * or ExtraCardItem.
     */
    private val emptyDetailConverter = HoverIdMapper()
    private val titleDetailConverter = CardMapper(resources)
    private val statusDetailConverter = DetailedMapper(resources)
    private val timeDetailConverter = LiveMapper(resources, getServerTimeUseCase)
    private val scoreDetailConverter = TeaserListMapper(resources)
    /**
     * Example: a ScheduledWatchCardItem goes to LiveMapper, the only mapper here given
     * GetServerTimeUseCase. The cast is applied to the result of the whole when, so the fallback's
     * result is cast as well.
     */
    override fun mapToBackground(hoverData: CollectionItem): ItemContainer<Background> =
        when (hoverData) {
            is CollectionItem.CardItem.BackgroundCardItem.StandardCardItem -> titleDetailConverter.mapToBackground(hoverData)
            is CollectionItem.CardItem.BackgroundCardItem.WatchCardItem.ScheduledWatchCardItem -> timeDetailConverter.mapToBackground(hoverData)
            is CollectionItem.CardItem.BackgroundCardItem.WatchCardItem.PlainWatchCardItem -> scoreDetailConverter.mapToBackground(hoverData)
            is CollectionItem.CardItem.BackgroundCardItem.WatchCardItem.OnAirWatchCardItem -> statusDetailConverter.mapToBackground(hoverData)
            else -> emptyDetailConverter.mapToBackground(hoverData)
        } as ItemContainer<Background>
}
