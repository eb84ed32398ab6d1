/*
 * Turns each MoviePlayableItem into ScreenData. A Season parent yields one rail per season of the
 * root serial, a Movie parent yields one rail of its episodes, and any other parent yields no
 * rails. In every rail, the card whose id equals the current episode's id is marked. The current
 * position is sent as rail and card indexes.
 */
package ru.fenvinor.feature.player.tv.presentation

import app.view.extensions.intOrZero as orZero
import app.recycler.rail.row.CardSize
import app.recycler.rail.row.RailRowData
import app.sport.mapper.ContentItemMapper

import kotlinx.coroutines.flow.FlowCollector

import ru.fenvinor.feature.player.tv.presentation.EpisodesViewModel.ScreenData
import ru.fenvinor.sdk.domain.entity.player.MoviePlayableItem
import ru.fenvinor.sdk.domain.entity.player.MoviePlayableItem.Parent.Movie
import ru.fenvinor.sdk.domain.entity.player.MoviePlayableItem.Parent.Season
import ru.fenvinor.sdk.domain.entity.player.MoviePlayableItem.Parent.Serial

import tv.fenvinor.androidtv.R

/**
 * MappingFlow creates one per collection; it reads the view model's resources through
 * mappingFlow.model and passes each result to the downstream collector.
 */
class MappingCollector(
    private val collector: FlowCollector<ScreenData>,
    private val mappingFlow: MappingFlow
) : FlowCollector<MoviePlayableItem> {

    override suspend fun emit(value: MoviePlayableItem) {
        val model = mappingFlow.model
        val playable = value
        // Card size is resolved once per emission and shared by every card in every rail.
        val width = model.resources.getDimensionPixelSize(R.dimen.episode_item_width)
        val height = model.resources.getDimensionPixelSize(R.dimen.episode_cover_height)
        when (val parent = playable.parent) {
            is Season -> {
                // The root parent must be a Serial, or this cast throws.
                val serial = playable.rootParent as Serial
                // Example: seasons numbered 1, 2, 3 with parent number 2 give index 1. A number
                // that matches nothing gives -1, which takeIf drops so orZero supplies the index
                // instead.
                val seasonPosition =
                    serial.seasons.indexOfFirst { it.number == parent.number }
                        .takeIf { it >= 0 }
                        .orZero()
                // Same lookup within that season by episodeNumber. An empty season list or an
                // empty episode list makes the indexing below throw.
                val episodePosition =
                    serial.seasons[seasonPosition].episodes
                        .indexOfFirst { episode -> episode.number == playable.episodeNumber }
                        .takeIf { it >= 0 }
                        .orZero()
                // Because of the fallback above, an unmatched episode number marks the season's
                // first episode as current.
                val currentEpisode = serial.seasons[seasonPosition].episodes[episodePosition]

                collector.emit(
                    ScreenData(
                        playable = playable,
                        episodes = serial.seasons.map { season ->
                            RailRowData(
                                title = model.resources.getFormattedString(
                                    R.string.global_season_no_template,
                                    season.number
                                ),
                                items = season.episodes.map {
                                    // Marking compares ids rather than episode numbers. An episode
                                    // in another season with the same number is marked only if it
                                    // also shares the id.
                                    ContentItemMapper.toEpisodeUiItem(
                                        it,
                                        it.id == currentEpisode.id,
                                        width,
                                        height
                                    )
                                },
                                type = CardSize.SMALL
                            )
                        },
                        currentEpisodePosition = Pair(seasonPosition, episodePosition)
                    )
                )
            }
            is Movie -> {
                // The Movie parent counts as a single season, so the rail index is fixed at 0 and
                // only the card index is looked up.
                val serial = parent
                val episodePosition =
                    serial.episodes
                        .indexOfFirst { episode -> episode.number == playable.episodeNumber }
                        .takeIf { it >= 0 }
                        .orZero()
                val currentEpisode = serial.episodes[episodePosition]

                collector.emit(
                    ScreenData(
                        playable = playable,
                        episodes = listOf(
                            RailRowData(
                                title = model.resources.getString(R.string.global_episodes),
                                items = serial.episodes.map {
                                    ContentItemMapper.toEpisodeUiItem(
                                        it,
                                        it.id == currentEpisode.id,
                                        width,
                                        height
                                    )
                                },
                                type = CardSize.SMALL
                            )
                        ),
                        currentEpisodePosition = Pair(0, episodePosition)
                    )
                )
            }
            else -> collector.emit(
                ScreenData(
                    playable = playable,
                    episodes = emptyList(),
                    currentEpisodePosition = Pair(0, 0)
                )
            )
        }
    }
}
