/*
 * Picks a PurchaseAction for one product each time the upstream product list emits. The collector
 * finds the product whose id equals methodId, classifies it by isPaidOnly, isPromo, price and
 * whether it has payment methods, and emits the result downstream.
 */
package app.payment.purchaseaction

import app.billing.product.Product
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.fenvinor.sdk.domain.entity.payment.PaymentMethodType

internal class PurchaseActionFlow(
    private val upstream: Flow<List<Product>>,
    private val methodId: String,
) : Flow<PurchaseAction<Product>> {

    override suspend fun collect(collector: FlowCollector<PurchaseAction<Product>>) {
        upstream.collect(PurchaseActionCollector(collector))
    }

    // Maps the product with the matching id to the way its purchase has to proceed
    private inner class PurchaseActionCollector(
        private val collector: FlowCollector<PurchaseAction<Product>>,
    ) : FlowCollector<List<Product>> {
        override suspend fun emit(value: List<Product>) {
            // first throws NoSuchElementException when no product matches, which ends the
            // collection with that exception.
            val product = value.first { it.id == methodId }
            val paymentMethodAvailable = product.availablePaymentMethods.isNotEmpty()

            // Branches are checked in order, so a paid-only promo product at price 0 goes Quiet
            // even when methods are available, and a paid-only promo product at a non-zero price
            // falls through to SelectPaymentMethod.
            val action = when {
                product.isPaidOnly && product.isPromo && product.price == 0 ->
                    PurchaseAction.Quiet(product, PaymentMethodType.CREDIT_CARD_AND_LINK)

                product.isPaidOnly && product.price == 0 && paymentMethodAvailable ->
                    PurchaseAction.SelectPaymentMethod(product)

                product.isPaidOnly && !product.isPromo ->
                    PurchaseAction.WithNewCard(product)

                !product.isPaidOnly && product.isPromo && product.price == 0 ->
                    PurchaseAction.Quiet(product, PaymentMethodType.CREDIT_CARD_AND_LINK)

                !product.isPaidOnly && !product.isPromo && product.price == 0 ->
                    PurchaseAction.Quiet(product, PaymentMethodType.OKKO_ACCOUNT)

                else ->
                    PurchaseAction.SelectPaymentMethod(product)
            }

            collector.emit(action)
        }
    }
}
