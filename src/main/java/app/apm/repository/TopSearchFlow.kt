/*
 * Wraps an upstream flow of screen responses so that each one is saved to the element table with
 * its page number and cached flag, then its element is passed downstream. The flow is cold, so
 * saving happens only while a collector runs, and each upstream value leads to one save followed
 * by one emission.
 */
package app.apm.repository

import app.serialization.codec.ContentPayload as OkkoDatabase
import app.database.queries.ElementTableDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.fenvinor.sdk.data.repository.SearchRepositoryImpl
import ru.fenvinor.sdk.domain.oldEntity.response.ElementResponse
import ru.fenvinor.sdk.domain.oldEntity.response.ScreenApiResponse

class TopSearchFlow(
    private val upstream: Flow<ScreenApiResponse>,
    private val repository: SearchRepositoryImpl,
    private val page: Int,
    private val cached: Boolean,
) : Flow<ElementResponse> {

    override suspend fun collect(collector: FlowCollector<ElementResponse>) =
        upstream.collect(TopSearchCollector(collector))

    private inner class TopSearchCollector(
        private val collector: FlowCollector<ElementResponse>
    ) : FlowCollector<ScreenApiResponse> {

        override suspend fun emit(value: ScreenApiResponse) {
            ((repository.database as OkkoDatabase).createElementQueries() as ElementTableDao)
                .saveScreenApiResponse(value, page, cached)
            // Throws NullPointerException for a response without an element, after that response
            // has already been saved.
            collector.emit(value.element!!)
        }
    }
}
