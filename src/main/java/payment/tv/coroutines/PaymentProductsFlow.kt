/*
 * Wraps an upstream flow of section lists. For each list it saves the list in the view model,
 * reads the state, and emits the list converted with the state's subscription flag. It is cold, so
 * each collection collects upstream anew.
 */
package payment.tv.coroutines

import app.tv.section.SeparatedSection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentProductsViewModel

/**
 * Stores each upstream list in the [viewModel] and emits it converted to sections.
 */
internal class PaymentProductsFlow(
    private val upstream: Flow<List<SeparatedSection<Any>>>,
    private val viewModel: PaymentProductsViewModel
) : Flow<List<SeparatedSection<Any>>> {
    override suspend fun collect(collector: FlowCollector<List<SeparatedSection<Any>>>) {
        upstream.collect { value ->
            viewModel.updateProducts(value)
            // State is read after the update on every emission, so the flag matches that moment.
            val okkoPaymentCardsState = viewModel.getState()
            collector.emit(
                viewModel.paymentProductsSectionConverter.convert(
                    data = value,
                    isUserHaveOkkoSubscription = okkoPaymentCardsState.isUserHaveOkkoSubscription
                )
            )
        }
    }
}
