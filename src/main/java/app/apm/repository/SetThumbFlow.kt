/*
 * Wraps an upstream flow of screen responses: for each response received, it writes the given
 * thumb rating for one element id to the local element table, then emits Unit downstream. Nothing
 * runs until the flow is collected, and collectors see Unit only after the rating is stored.
 */
package app.apm.repository

import app.content.card2.ContentCard.ThumbRating
import app.serialization.codec.ContentPayload as OkkoDatabase
import app.database.queries.ElementTableDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.fenvinor.sdk.data.repository.ContentCardRepositoryImpl
import ru.fenvinor.sdk.domain.oldEntity.response.ScreenApiResponse

class SetThumbFlow(
    private val upstream: Flow<ScreenApiResponse>,
    private val repository: ContentCardRepositoryImpl,
    private val id: String,
    private val rating: ThumbRating,
) : Flow<Unit> {

    override suspend fun collect(collector: FlowCollector<Unit>) =
        upstream.collect(SetThumbCollector(collector))

    private inner class SetThumbCollector(
        private val collector: FlowCollector<Unit>,
    ) : FlowCollector<ScreenApiResponse> {

        // The response content is not read; its arrival only triggers the rating write.
        override suspend fun emit(value: ScreenApiResponse) {
            ((repository.database as OkkoDatabase)
                .createElementQueries() as ElementTableDao)
                .updateUserRating(
                    id = id,
                    userRating = rating.value
                )
            collector.emit(Unit)
        }
    }
}
