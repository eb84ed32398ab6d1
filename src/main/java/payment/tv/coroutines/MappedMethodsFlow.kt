/*
 * Maps each payment method list from the upstream flow into a list of payment sources. Collection
 * is cold and delegates to a MethodsFlowCollector, which reads the public converter back from this
 * flow.
 */
package payment.tv.coroutines

import app.domain.payment.PaymentMethodList
import app.payment.sources.PaymentSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.fenvinor.feature.payment.tv.presentation.converter.PaymentMethodUiConverter

internal class MappedMethodsFlow(
    private val upstream: Flow<PaymentMethodList>,
    val converter: PaymentMethodUiConverter,
) : Flow<List<PaymentSource>> {

    override suspend fun collect(collector: FlowCollector<List<PaymentSource>>) {
        upstream.collect(MethodsFlowCollector(collector, this))
    }
}
