/*
 * Maps each element response to a movie playable item with the given playableId, just as
 * MoviePlayableFlow does, emitting one item per response in upstream order.
 */
package app.billing.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.fenvinor.sdk.domain.entity.player.MoviePlayableItem
import ru.fenvinor.sdk.domain.oldEntity.response.ElementResponse
import app.live.filter.toMoviePlayableItem

/**
 * Преобразование [ElementResponse] во внутреннюю модель фильма для воспроизведения.
 */
class PreparePlaybackFlow(
    val upstream: Flow<ElementResponse?>,
    val playableId: Long,
) : Flow<MoviePlayableItem> {
    override suspend fun collect(collector: FlowCollector<MoviePlayableItem>) {
        upstream.collect(object : FlowCollector<ElementResponse?> {
            override suspend fun emit(response: ElementResponse?) {
                // A null response stops collection with IllegalStateException instead of emitting
                // anything.
                if (response == null) error("element not found")
                val item = response.toMoviePlayableItem(playableId)
                collector.emit(item)
            }
        })
    }
}
