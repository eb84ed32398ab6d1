/*
 * Maps each product list from upstream to one purchase action for the product with the flow's
 * productId. ProductSelectionFlow passes itself in, so productId and skipTrialCheck are read from
 * it on each emission.
 */
package app.subscriptions.flow

import app.billing.product.Product.SubscriptionProduct
import app.payment.purchaseaction.PurchaseAction
import app.payment.purchaseaction.PurchaseAction.WithNewCard as NewCardAction
import app.payment.purchaseaction.PurchaseAction.Quiet as QuietAction
import app.payment.purchaseaction.PurchaseAction.SelectPaymentMethod as SelectMethodAction
import kotlinx.coroutines.flow.FlowCollector
import ru.fenvinor.sdk.domain.entity.payment.PaymentMethodType

internal class ProductSelectionCollector(
    private val collector: FlowCollector<PurchaseAction<SubscriptionProduct>>,
    private val flow: ProductSelectionFlow
) : FlowCollector<List<SubscriptionProduct>> {

    override suspend fun emit(value: List<SubscriptionProduct>) {
        val productId = flow.productId
        // first throws NoSuchElementException when the list has no product with this id, so every
        // upstream list must contain it.
        val product = value.first { it.id == productId }
        val withTrial = flow.skipTrialCheck.not() &&
                product.subscriptionPricing == null &&
                product.price.toInt() == 0
        // True when any payment method is supported; an empty list gives false.
        val supportedPaymentMethod = product.paymentMethods.firstOrNull {
            it.isSupported
        }!= null
        // Branches run top to bottom and the first match wins: a premium-only, unpromoted
        // zero-price product with a supported method gets method selection, because that branch
        // precedes the new-card one.
        val action: PurchaseAction<SubscriptionProduct> = when {
            // пробный период, спишут 0 руб
            withTrial -> QuietAction(product, PaymentMethodType.OKKO_ACCOUNT)
            // спишут 0 руб, оплата картой с привязкой
            product.isPremiumOnly && product.isPromoted && product.price.toInt() == 0 -> {
                QuietAction(product, PaymentMethodType.CREDIT_CARD_AND_LINK)
            }
            // спишут 0 руб, есть платежные методы
            product.isPremiumOnly && product.price.toInt() == 0 && supportedPaymentMethod -> SelectMethodAction(product)
            // только новая карта
            product.isPremiumOnly && product.isPromoted.not() -> NewCardAction(product)
            // в остальных случаях — выбор способа оплаты
            else -> SelectMethodAction(product)
        }
        collector.emit(action)
    }
}
