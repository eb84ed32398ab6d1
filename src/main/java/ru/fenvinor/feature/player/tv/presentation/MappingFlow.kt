/*
 * Adapts a MoviePlayableItem flow into a ScreenData flow. Nothing runs until collect, which wraps
 * the downstream collector in a MappingCollector and collects the upstream with it.
 */
package ru.fenvinor.feature.player.tv.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.fenvinor.feature.player.tv.presentation.EpisodesViewModel.ScreenData
import ru.fenvinor.sdk.domain.entity.player.MoviePlayableItem

class MappingFlow(
    private val upstream: Flow<MoviePlayableItem>,
    val model: EpisodesViewModel
) : Flow<ScreenData> {
    override suspend fun collect(collector: FlowCollector<ScreenData>) {
        upstream.collect(MappingCollector(collector, this))
    }
}
