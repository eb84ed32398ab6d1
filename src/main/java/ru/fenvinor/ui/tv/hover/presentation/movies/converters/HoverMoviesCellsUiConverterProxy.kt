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

    /**
     * Each mapper is built once per converter and reused for every item.
     */
    private val stickerHoverMapper = StickerHoverMapper(resources)
    private val coverMapper = CoverHoverMapper(resources)
    private val genreMapper = GenreMapper(resources)
    private val posterMapper = PosterMapper(resources)
    private val stickerMapper = StickerMapper(resources)
    private val stateMapper = StateMapper()
    private val fullMapper = FullHoverMapper(resources)
    /**
     * Only the scheduled-item mapper takes the server time use case.
     */
    private val gameMapper = GameMapper(resources, getServerTimeUseCase)
    private val teaserMapper = SimpleTeaserMapper(resources)

    /**
     * Picks one cell mapper per item subtype. The Watch variants are matched before their broader
     * parents, and any other type becomes an empty item.
     */
    override fun convert(hoverData: CollectionItem): ContentItem {
        return when (hoverData) {
            is CollectionItem.NavigateItem ->
                stateMapper.map(hoverData)
            is CollectionItem.CardItem.BackgroundCardItem.StandardCardItem ->
                posterMapper.map(hoverData)
            is CollectionItem.CardItem.BackgroundCardItem.VariantCardItem ->
                fullMapper.map(hoverData)
            is CollectionItem.CardItem.BackgroundCardItem.WatchCardItem.WatchVariantCardItem.WatchVariantCardItemA ->
                stickerHoverMapper.map(hoverData)
            is CollectionItem.CardItem.BackgroundCardItem.WatchCardItem.WatchVariantCardItem.WatchVariantCardItemB ->
                coverMapper.map(hoverData)
            is CollectionItem.CardItem.BackgroundCardItem.WatchCardItem.OnAirWatchCardItem ->
                stickerMapper.map(hoverData)
            is CollectionItem.CardItem.BackgroundCardItem.WatchCardItem.ScheduledWatchCardItem ->
                gameMapper.map(hoverData)
            is CollectionItem.CardItem.BackgroundCardItem.WatchCardItem.PlainWatchCardItem ->
                teaserMapper.map(hoverData)
            is CollectionItem.CardItem.ContentCardItem ->
                genreMapper.map(hoverData)

            else -> ContentItem.EmptyItem
        }
    }
}
