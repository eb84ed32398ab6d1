package payment.tv.coroutines

import app.tv.section.SeparatedSection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentProductsViewModel

/**
 * Clears the products stored in the [viewModel] and emits each upstream list
 * converted to sections with the view model's filters.
 */
internal class PaymentProductsFilteredFlow(
    private val upstream: Flow<List<SeparatedSection<Any>>>,
    private val viewModel: PaymentProductsViewModel
) : Flow<List<SeparatedSection<Any>>> {
    override suspend fun collect(collector: FlowCollector<List<SeparatedSection<Any>>>) {
        // Stored products are cleared on every emission, so filtered results never leave products
        // behind in the view model.
        upstream.collect { value ->
            viewModel.updateProducts(listOf())
            // Filters are read from the view model per emission, so later changes apply to the
            // next list.
            collector.emit(
                viewModel.paymentProductsSectionConverter.convertFiltered(
                    data = value,
                    filters = viewModel.filters
                )
            )
        }
    }
}
