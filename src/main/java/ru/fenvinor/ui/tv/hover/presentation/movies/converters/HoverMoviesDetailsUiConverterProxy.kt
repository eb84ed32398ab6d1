/*
 * Chooses the background shown for a hovered collection item by sending each listed concrete type
 * to its own mapper and returning that mapper's container. The mappers are created once with the
 * injected resources. The two watch-variant mappers are the same generic class, typed to variant A
 * and variant B. The live mapper also gets the server-time use case. EmptyItem has a dedicated id
 * mapper, and every other unlisted item, such as a navigate or content card item, falls back to
 * the plain id mapper.
 */
package ru.fenvinor.ui.tv.hover.presentation.movies.converters

import app.catalogue.hover.CollectionItem
import app.content.item.Background
import app.content.item.ItemContainer
import app.hover.mapper.event.LiveMapper
import app.hover.mapper.event.TeaserListMapper
import app.hover.mapper.vod.CardMapper
import app.hover.mapper.vod.DetailedMapper
import app.core.resources.ResourceManager as Marker
import hover.cover.EmptyIdMapper
import hover.cover.HoverBackgroundMapper
import hover.cover.HoverIdMapper
import hover.mapper.BasicHoverMapper
import hover.mapper.DetailHoverMapper
import ru.fenvinor.sdk.domain.usecase.GetServerTimeUseCase
import toothpick.InjectConstructor

@InjectConstructor
class HoverMoviesDetailsUiConverterProxy(
    resources: Marker,
    getServerTimeUseCase: GetServerTimeUseCase,
) : HoverBackgroundMapper<CollectionItem, Background> {

    /**
     * Fallback for any item type that no branch below lists.
     */
    private val idMapper = HoverIdMapper()
    private val cardMapper = CardMapper(resources)
    /**
     * Same generic class as detailMapperB but bound to variant A, so each branch can pass its
     * smart-cast item without a cast.
     */
    private val detailMapperA = DetailHoverMapper<CollectionItem.CardItem.BackgroundCardItem.WatchCardItem.WatchVariantCardItem.WatchVariantCardItemA>(resources)
    private val detailMapperB = DetailHoverMapper<CollectionItem.CardItem.BackgroundCardItem.WatchCardItem.WatchVariantCardItem.WatchVariantCardItemB>(resources)
    private val detailedMapper = DetailedMapper(resources)
    /**
     * Used only for EmptyItem, while idMapper catches everything else that is unlisted.
     */
    private val emptyIdMapper = EmptyIdMapper()
    private val basicMapper = BasicHoverMapper(resources)
    private val liveMapper = LiveMapper(resources, getServerTimeUseCase)
    private val teaserListMapper = TeaserListMapper(resources)

    override fun mapToBackground(
        hoverData: CollectionItem
    ): ItemContainer<Background> {
        // Each branch returns its mapper's container, and the whole when result is cast to
        // ItemContainer<Background> as one value.
        return (when (hoverData) {
            is CollectionItem.CardItem.BackgroundCardItem.StandardCardItem ->
                cardMapper.mapToBackground(hoverData)
            is CollectionItem.CardItem.BackgroundCardItem.VariantCardItem ->
                basicMapper.mapToBackground(hoverData)
            is CollectionItem.CardItem.BackgroundCardItem.WatchCardItem.WatchVariantCardItem.WatchVariantCardItemA ->
                detailMapperA.mapToBackground(hoverData)
            is CollectionItem.CardItem.BackgroundCardItem.WatchCardItem.WatchVariantCardItem.WatchVariantCardItemB ->
                detailMapperB.mapToBackground(hoverData)
            is CollectionItem.CardItem.BackgroundCardItem.WatchCardItem.OnAirWatchCardItem ->
                detailedMapper.mapToBackground(hoverData)
            is CollectionItem.CardItem.BackgroundCardItem.WatchCardItem.ScheduledWatchCardItem ->
                liveMapper.mapToBackground(hoverData)
            is CollectionItem.CardItem.BackgroundCardItem.WatchCardItem.PlainWatchCardItem ->
                teaserListMapper.mapToBackground(hoverData)
            is CollectionItem.EmptyItem ->
                emptyIdMapper.mapToBackground(hoverData)

            else -> idMapper.mapToBackground(hoverData)
        }) as ItemContainer<Background>
    }
}
