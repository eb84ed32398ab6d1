/*
 * A Flow that turns each payment-method list from the upstream flow into a PaymentMethodList
 * carrying the price, phone number, billing account and SMS commission bounds. For every upstream
 * list, the repositories are read again, and first() on each of their flows takes only the current
 * value. When SPASIBO_AND_LINK is present, the top-up methods are also read so that a linked
 * top-up card can be offered.
 */
package app.billing.flow

import app.domain.payment.CommissionInfo
import app.domain.payment.PaymentMethod
import app.domain.payment.PaymentMethodList
import app.view.extensions.intOrZero
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import ru.fenvinor.sdk.domain.entity.config.ConfigModel
import ru.fenvinor.sdk.domain.entity.payment.PaymentMethodType
import ru.fenvinor.sdk.domain.usecase.PaymentMethodUseCase

internal class PaymentMethodsFlow(
	private val flow: Flow<List<PaymentMethod>>,
	private val useCase: PaymentMethodUseCase,
	private val productId: String,
	private val contentId: String?,
	private val config: ConfigModel
) : Flow<PaymentMethodList> {

	override suspend fun collect(collector: FlowCollector<PaymentMethodList>) {
		flow.map { paymentMethods ->
			val spasiboType = paymentMethods.find { it.type == PaymentMethodType.SPASIBO_AND_LINK }
			val items = when (spasiboType) {
				// В случае, если доступна оплата баллами, то дополнительно запрашиваем варианты
				// пополнения баллов, в том числе и привязанную карту к пополнению
				null -> paymentMethods.toMutableList()
				else -> {
					// Only the first LINKED_SPASIBO top-up method is appended, at the end of the
					// list. If none is found, the list is left unchanged.
					val topUpMethods = useCase.userInfoRepository.getTopUpAccountMethods().first()
					paymentMethods.toMutableList().apply {
						topUpMethods.items.find { it.type == PaymentMethodType.LINKED_SPASIBO }
							?.let { add(it) }
					}
				}
			}
			val phone = useCase.userInfoRepository.getPhoneNumber()
			val account = useCase.userInfoRepository.getBillingAccount().first()
			// A null contentId is passed on as an empty string.
			val product = useCase.productRepository.observeProduct(contentId.orEmpty(), productId).first()
			val config = this@PaymentMethodsFlow.config
			// The commission bounds come from the purchaseSmsMinFee and purchaseSmsMaxFee values
			// in the config given to the constructor.
			val commissionInfo = CommissionInfo(config.purchaseSmsMinFee, config.purchaseSmsMaxFee)
			PaymentMethodList(
				items = items,
				price = product.price.intOrZero(),
				phoneNumber = phone,
				commissionInfo = commissionInfo,
				billingAccount = account
			)
		}.collect(collector)
	}
}
