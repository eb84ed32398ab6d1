/*
 * Loads the episode rails for the playing item and exposes them through LiveData. loadEpisodes
 * pipes the playback use case's flow through MappingFlow into PlayableCollector, which stores the
 * playable and posts the rails and the position. observePlayable reloads on every content change.
 */
package ru.fenvinor.feature.player.tv.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

import app.core.resources.ResourceManager
import app.recycler.rail.row.RailRowData
import app.core.viewmodel.BaseViewModel
import app.player.ui.factory.PlayerNavigator
import app.player.ui.factory.PlayerNavigatorImpl
import app.tv.episode.EpisodeItem

import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.sdk.domain.entity.player.MoviePlayableItem
import ru.fenvinor.sdk.domain.usecase.GetServerTimeUseCase
import ru.fenvinor.sdk.domain.usecase.PlaybackUseCase

import toothpick.InjectConstructor

@InjectConstructor
class EpisodesViewModel(
    val resources: ResourceManager,
    val dependencies: PlayerNavigator,
    val useCase: PlaybackUseCase,
    val getServerTimeUseCase: GetServerTimeUseCase
) : BaseViewModel() {

    /**
     * Only PlayableCollector sets this, so reading it before the first ScreenData arrives throws.
     */
    lateinit var playable: MoviePlayableItem
    var currentEpisode: EpisodeItem? = null
    val episodes: LiveData<List<RailRowData<EpisodeItem>>> = MutableLiveData()
    /**
     * Both values are list indexes (rail, then card within that rail), not season or episode
     * numbers. A Movie parent always gives rail 0.
     */
    val currentEpisodePosition: LiveData<Pair<Int, Int>> = MutableLiveData() // season - episode

    /**
     * Needs the navigator to be a PlayerNavigatorImpl, or the cast throws. A playable must already
     * be loaded, because each change reloads by playable.id.
     */
    fun observePlayable(viewLifecycleOwner: LifecycleOwner) {
        (dependencies as PlayerNavigatorImpl).contentChanges.observe(viewLifecycleOwner, Observer {
            loadEpisodes(playable.id)
        })
    }

    /**
     * Upstream errors and mapping errors are caught and dropped, so a failed load ends without
     * posting anything.
     */
    fun loadEpisodes(id: String) = launch {
        MappingFlow(
            useCase.getRawMoviePlayableItemFlow(id, ElementType.EPISODE, getServerTimeUseCase.getServerTime())
                .catch { },
            this@EpisodesViewModel
        )
            .catch { }
            .collect(PlayableCollector(this@EpisodesViewModel))
    }

    data class ScreenData(
        val playable: MoviePlayableItem,
        val episodes: List<RailRowData<EpisodeItem>>,
        val currentEpisodePosition: Pair<Int, Int>
    )
}
