/*
 * Builds a LiveEventCard from each screen response, in order: the response goes to
 * saveScreenApiResponse first, and then its element, converted to a content entity, must turn into
 * a LiveEvent through the repository's converter. The card carries that event, the element's
 * update interval and the server time.
 */
package app.apm.repository

import app.domain.onair.LiveEvent
import app.domain.onair.LiveEventCard
import app.mapper.toContentEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.fenvinor.sdk.data.repository.DraneTroRepositoryImpl
import ru.fenvinor.sdk.domain.oldEntity.response.ScreenApiResponse

internal class LiveEventFlow(
    private val upstream: Flow<ScreenApiResponse>,
    private val repository: DraneTroRepositoryImpl
) : Flow<LiveEventCard> {

    override suspend fun collect(collector: FlowCollector<LiveEventCard>) =
        upstream.collect {
            repository.database.createElementQueries().saveScreenApiResponse(it, 0)
            // error throws IllegalStateException for a null element or a non-LiveEvent result,
            // which ends the flow for the collector; the save step has already run by then.
            val element = it.element?.toContentEntity() ?: error("Live event can't be null")
            val liveEvent = (repository.catalogueEntityDomainConverter.createEntity(element) as? LiveEvent) ?: error("Live event can't be null")
            collector.emit(
                LiveEventCard(
                    event = liveEvent,
                    updateInSec = it.element?.updateInSeconds,
                    serverTimeMs = it.serverTime
                )
            )
        }
}
