/*
 * Turns each emitted payment method list into a payment card that joins the method of the
 * requested type, the user's billing account and the requested product. For each list, collect
 * waits on two one-shot reads before emitting, so each list yields one card or an exception, in
 * upstream order.
 */
package app.billing.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import app.domain.payment.PaymentMethodCard
import app.domain.payment.PaymentMethodList
import ru.fenvinor.sdk.data.repository.ProductRepositoryImpl
import ru.fenvinor.sdk.data.repository.UserInfoRepositoryImpl
import ru.fenvinor.sdk.domain.entity.payment.PaymentMethodType
import ru.fenvinor.sdk.domain.usecase.PaymentMethodUseCase

// Payment method card from payment method list + billing account + product
class PaymentCardFlow(
    val upstream: Flow<PaymentMethodList>,
    val paymentMethodUseCase: PaymentMethodUseCase,
    val paymentMethodType: PaymentMethodType,
    val productId: String,
    val productKind: String,
) : Flow<PaymentMethodCard> {
    override suspend fun collect(collector: FlowCollector<PaymentMethodCard>) {
        upstream.collect(object : FlowCollector<PaymentMethodList> {
            override suspend fun emit(paymentMethodList: PaymentMethodList) {
                // The casts need these exact repository classes, or a ClassCastException is
                // thrown. first() takes only the current billing account and throws
                // NoSuchElementException if that flow completes empty.
                val billingAccount = (paymentMethodUseCase.userInfoRepository as UserInfoRepositoryImpl).getBillingAccount().first()
                // If the list has no method of the requested type, first throws
                // NoSuchElementException and collection stops.
                val paymentMethod = paymentMethodList.items.first { it.type == paymentMethodType }
                val product = (paymentMethodUseCase.productRepository as ProductRepositoryImpl)
                    .observeProduct(productId, productKind).first()
                        collector.emit(
                            PaymentMethodCard(
                                product = product,
                                method = paymentMethod,
                                billingAccount = billingAccount,
                            )
                        )
                    }
                })
            }
}
