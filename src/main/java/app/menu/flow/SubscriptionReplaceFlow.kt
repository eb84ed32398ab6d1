/*
 * Makes the same alias choice as MenuSubscriptionCoroutine, but driven by a stream of subscription
 * lists. Each emitted list yields exactly one pair, so the pair is re-emitted every time the
 * upstream list changes.
 */
package app.menu.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import subscription.model.Subscription
import ru.fenvinor.sdk.domain.usecase.main.MainFeatureFacade

internal class SubscriptionReplaceFlow(
    private val upstream: Flow<List<Subscription>>,
    private val facade: MainFeatureFacade
) :
    Flow<Pair<String, String>> {
    override suspend fun collect(collector: FlowCollector<Pair<String, String>>) {
        upstream.collect(SubscriptionReplaceCollector(collector, facade))
    }

    private class SubscriptionReplaceCollector(
        private val collector: FlowCollector<Pair<String, String>>,
        private val facade: MainFeatureFacade
    ) : FlowCollector<List<Subscription>> {
        override suspend fun emit(value: List<Subscription>) {
            // A non-empty list, for example one holding a single subscription, gives
            // (multisubscriptions, internal.purchased_multisubscription). An empty list gives the
            // reversed pair.
            val result = when {
                value.isNotEmpty() ->
                    "multisubscriptions" to "internal.purchased_multisubscription"
                else -> "internal.purchased_multisubscription" to "multisubscriptions"
            }
            collector.emit(result)
        }
    }
}
