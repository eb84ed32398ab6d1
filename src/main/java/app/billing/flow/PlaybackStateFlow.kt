/*
 * Maps each playback response to its playbackState field, emitting one value per response in
 * upstream order.
 */
package app.billing.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.fenvinor.sdk.domain.oldEntity.model.PlaybackState
import ru.fenvinor.sdk.domain.oldEntity.response.PlaybackResponse

// Маппит PlaybackResponse (DTO) -> Flow<PlaybackState>
class PlaybackStateFlow(
    val upstream: Flow<PlaybackResponse>,
) : Flow<PlaybackState?> {
    override suspend fun collect(collector: FlowCollector<PlaybackState?>) {
        upstream.collect(object : FlowCollector<PlaybackResponse> {
            override suspend fun emit(playbackResponse: PlaybackResponse) {
                // The collector accepts null, so whatever this field holds is passed on
                // unfiltered.
                val playbackState = playbackResponse.playbackState
                collector.emit(playbackState)
            }
        })
    }
}
