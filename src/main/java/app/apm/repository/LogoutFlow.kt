/*
 * Turns a flow of screen responses into a flow of Unit signals. Collecting it collects the
 * upstream and emits one Unit for each response, so callers see that a response arrived but never
 * its content.
 */
package app.apm.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.fenvinor.sdk.domain.oldEntity.response.ScreenApiResponse

@Suppress("IGNORED_ON_PARAM")
internal class LogoutFlow @JvmOverloads constructor(
    private val upstream: Flow<@JvmSuppressWildcards ScreenApiResponse>
) : Flow<Unit> {

    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect(LogoutCollector(collector))
    }

    private class LogoutCollector(private val result: FlowCollector<Unit>) : FlowCollector<ScreenApiResponse> {

        /**
         * The response value is ignored on purpose.
         */
        override suspend fun emit(value: ScreenApiResponse) {
            result.emit(Unit)
        }
    }
}
