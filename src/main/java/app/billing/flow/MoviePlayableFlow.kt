/*
 * Wraps a flow of possibly null element responses and re-emits each one as a movie playable item
 * built with the fixed playableId, one item per response in upstream order.
 */
package app.billing.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.fenvinor.sdk.domain.entity.player.MoviePlayableItem
import ru.fenvinor.sdk.domain.oldEntity.response.ElementResponse
import app.live.filter.toMoviePlayableItem

/**
 * Flow преобразования ElementResponse → [MoviePlayableItem].
 */
class MoviePlayableFlow(
    val upstream: Flow<ElementResponse?>,
    val playableId: Long,
) : Flow<MoviePlayableItem> {
    override suspend fun collect(collector: FlowCollector<MoviePlayableItem>) {
        upstream.collect(object : FlowCollector<ElementResponse?> {
            override suspend fun emit(response: ElementResponse?) {
                // A null response stops collection with IllegalStateException, so downstream never
                // gets a placeholder item.
                if (response == null) error("element not found")
                val item = response.toMoviePlayableItem(playableId)
                collector.emit(item)
            }
        })
    }
}
