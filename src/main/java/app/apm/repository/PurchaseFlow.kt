/*
 * Converts each screen response into one transaction info carrying the transaction id, the raw
 * element and its filtered activation rules. Collecting it collects the upstream through a private
 * mapping collector.
 */
package app.apm.repository

import app.domain.payment.TransactionInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.fenvinor.sdk.domain.oldEntity.response.ScreenApiResponse

internal class PurchaseFlow(
    private val upstream: Flow<ScreenApiResponse>,
) : Flow<TransactionInfo> {
    override suspend fun collect(collector: FlowCollector<TransactionInfo>) {
        upstream.collect(PurchaseCollector(collector))
    }

    private class PurchaseCollector(
        private val collector: FlowCollector<TransactionInfo>,
    ) : FlowCollector<ScreenApiResponse> {
        override suspend fun emit(value: ScreenApiResponse) {
            // Activation rules are only passed on while the subscription has no activation date
            val activationRules =
                value.element?.let { element ->
                    if (element.subscriptionStartDate == null && !element.activationRules.isNullOrEmpty()) {
                        element.activationRules
                    } else {
                        // A set start date, an empty or null rule set, or a missing element all
                        // end as an empty set, never null.
                        null
                    }
                } ?: emptySet()
            // The element is forwarded unchanged even when its rules were dropped, and orEmpty
            // covers an absent transaction or id.
            collector.emit(
                TransactionInfo(
                    id = value.transaction?.id.orEmpty(),
                    activationRules = activationRules,
                    elementResponse = value.element,
                ),
            )
        }
    }
}
