/*
 * Reduces a flow of subscription list responses to Unit signals. Collecting it collects the
 * upstream and emits one Unit for each response, so callers observe each response's arrival but
 * never its subscription list.
 */
package app.apm.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.fenvinor.sdk.domain.oldEntity.response.SubscriptionListHolderResponse

@Suppress("IGNORED_ON_PARAM")
internal class ToggleAutoRenewFlow @JvmOverloads constructor(
    private val upstream: Flow<@JvmSuppressWildcards SubscriptionListHolderResponse>
) : Flow<Unit> {

    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect(ToggleAutoRenewCollector(collector))
    }

    private class ToggleAutoRenewCollector(private val result: FlowCollector<Unit>) : FlowCollector<SubscriptionListHolderResponse> {

        /**
         * The subscription list in the value is discarded.
         */
        override suspend fun emit(value: SubscriptionListHolderResponse) {
            result.emit(Unit)
        }
    }
}
