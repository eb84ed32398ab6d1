/*
 * A Flow that emits one PaymentMethodCard for each upstream payment-method list. Each card pairs
 * the method of the requested type with the current product and billing account.
 */
package app.billing.flow

import app.domain.payment.PaymentMethod
import app.domain.payment.PaymentMethodCard
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import ru.fenvinor.sdk.domain.entity.payment.PaymentMethodType
import ru.fenvinor.sdk.domain.usecase.PaymentMethodUseCase

internal class ProductPaymentMethodFlow(
	private val flow: Flow<List<PaymentMethod>>,
	private val useCase: PaymentMethodUseCase,
	private val paymentMethodType: PaymentMethodType,
	private val productId: String,
	private val contentId: String
) : Flow<PaymentMethodCard> {

	override suspend fun collect(collector: FlowCollector<PaymentMethodCard>) {
		// The lists are handled one after another, and each emit suspends until the collector has
		// taken the card.
		flow.collect { paymentMethods ->
			val account = useCase.userInfoRepository.getBillingAccount().first()
			// This throws NoSuchElementException when no method of the requested type is in the
			// list, and that ends the collection with the error.
			val paymentMethod = paymentMethods.first { it.type == paymentMethodType }
			val product = useCase.productRepository.observeProduct(productId, contentId).first()
			collector.emit(
				PaymentMethodCard(
					product = product,
					method = paymentMethod,
					billingAccount = account
				)
			)
		}
	}
}
