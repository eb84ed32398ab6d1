package ru.fenvinor.feature.player.tv.presentation

import androidx.lifecycle.MutableLiveData

import app.recycler.rail.row.RailRowData
import app.tv.episode.EpisodeItem

import kotlinx.coroutines.flow.FlowCollector

class PlayableCollector(
    private val model: EpisodesViewModel
) : FlowCollector<EpisodesViewModel.ScreenData> {
    /**
     * Writes playable first and then the two LiveData values. This runs on the collecting
     * coroutine (an IO thread), so the values are posted to the main thread.
     */
    override suspend fun emit(value: EpisodesViewModel.ScreenData) {
        model.playable = value.playable
        (model.episodes as MutableLiveData<List<RailRowData<EpisodeItem>>>).postValue(value.episodes)
        (model.currentEpisodePosition as MutableLiveData<Pair<Int, Int>>).postValue(value.currentEpisodePosition)
    }
}
