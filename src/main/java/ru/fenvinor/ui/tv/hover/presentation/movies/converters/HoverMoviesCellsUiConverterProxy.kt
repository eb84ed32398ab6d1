/*
 * Turns each hover collection item into the content item shown as its cell, sending every listed
 * concrete type to its own mapper. All mappers are built once at construction and share the
 * injected resources. The mapper for scheduled watch cards also receives the server-time use case.
 * Any type not listed, an EmptyItem for example, becomes ContentItem.EmptyItem rather than
 * failing.
 */
package ru.fenvinor.ui.tv.hover.presentation.movies.converters

import app.catalogue.hover.CollectionItem
import app.content.item.ContentItem
import app.hover.mapper.event.GameMapper
import app.hover.mapper.event.SimpleTeaserMapper
import app.hover.mapper.genre.GenreMapper
import app.hover.mapper.state.StateMapper
import app.hover.mapper.vod.PosterMapper
import app.hover.mapper.vod.StickerMapper
import app.core.resources.ResourceManager as Marker
import hover.cover.ResourcedHoverBase
import hover.mapper.CoverHoverMapper
import hover.mapper.FullHoverMapper
import hover.mapper.StickerHoverMapper
import ru.fenvinor.sdk.domain.usecase.GetServerTimeUseCase
import toothpick.InjectConstructor

@InjectConstructor
class HoverMoviesCellsUiConverterProxy(
    resources: Marker,
    getServerTimeUseCase: GetServerTimeUseCase,
) : ResourcedHoverBase<CollectionItem, ContentItem>(resources) {

    private val stickerHoverMapper = StickerHoverMapper(resources)
    private val coverMapper = CoverHoverMapper(resources)
    private val genreMapper = GenreMapper(resources)
    private val posterMapper = PosterMapper(resources)
    private val stickerMapper = StickerMapper(resources)
    /**
     * The only mapper built without the resources.
     */
    private val stateMapper = StateMapper()
    private val fullMapper = FullHoverMapper(resources)
    /**
     * The only mapper given the server-time use case; it is used for scheduled watch cards.
     */
    private val gameMapper = GameMapper(resources, getServerTimeUseCase)
    private val teaserMapper = SimpleTeaserMapper(resources)

    /**
     * Branches are tried from top to bottom and the first match wins. A new subtype placed below a
     * broader type it extends would therefore never reach its own mapper. Each branch passes the
     * smart-cast item straight to its mapper.
     */
    override fun mapToCardItem(hoverData: CollectionItem): ContentItem {
        return when (hoverData) {
            is CollectionItem.NavigateItem ->
                stateMapper.mapToCardItem(hoverData)
            is CollectionItem.CardItem.BackgroundCardItem.StandardCardItem ->
                posterMapper.mapToCardItem(hoverData)
            is CollectionItem.CardItem.BackgroundCardItem.VariantCardItem ->
                fullMapper.mapToCardItem(hoverData)
            is CollectionItem.CardItem.BackgroundCardItem.WatchCardItem.WatchVariantCardItem.WatchVariantCardItemA ->
                stickerHoverMapper.mapToCardItem(hoverData)
            is CollectionItem.CardItem.BackgroundCardItem.WatchCardItem.WatchVariantCardItem.WatchVariantCardItemB ->
                coverMapper.mapToCardItem(hoverData)
            is CollectionItem.CardItem.BackgroundCardItem.WatchCardItem.OnAirWatchCardItem ->
                stickerMapper.mapToCardItem(hoverData)
            is CollectionItem.CardItem.BackgroundCardItem.WatchCardItem.ScheduledWatchCardItem ->
                gameMapper.mapToCardItem(hoverData)
            is CollectionItem.CardItem.BackgroundCardItem.WatchCardItem.PlainWatchCardItem ->
                teaserMapper.mapToCardItem(hoverData)
            is CollectionItem.CardItem.ContentCardItem ->
                genreMapper.mapToCardItem(hoverData)

            else -> ContentItem.EmptyItem
        }
    }
}
