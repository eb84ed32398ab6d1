/*
 * Maps a flow of screen responses to a flow of their element parts, one emission per upstream
 * response. Collecting it collects the upstream once through the private wrapping collector.
 */
package app.apm.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.fenvinor.sdk.domain.oldEntity.response.ElementResponse
import ru.fenvinor.sdk.domain.oldEntity.response.ScreenApiResponse

internal class RemoveFromBookmarkFlow(
    private val upstream: Flow<ScreenApiResponse>,
) : Flow<ElementResponse?> {
    override suspend fun collect(collector: FlowCollector<ElementResponse?>) {
        upstream.collect(RemoveFromBookmarkCollector(collector))
    }

    private class RemoveFromBookmarkCollector(
        private val collector: FlowCollector<ElementResponse?>,
    ) : FlowCollector<ScreenApiResponse> {
        /**
         * Null elements are forwarded, not filtered, so downstream collectors must handle null.
         */
        override suspend fun emit(value: ScreenApiResponse) {
            collector.emit(value.element)
        }
    }
}
