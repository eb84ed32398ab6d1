/*
 * Turns a payment action into PurchaseItem values for a collector. A quiet action runs the
 * interactor's quiet purchase, and PurchaseActionFlow wraps each TransactionInfo it emits into a
 * TransactionElementPurchaseItem. Any other action becomes a single item built from the
 * interactor's element fields at that moment and this transform's origin. Since OfferItemTransform
 * writes isSport on the same interactor, the item reflects whatever it last set.
 */
package app.subscription.purchase2

import app.billing.product.Product.SubscriptionProduct
import app.domain.payment.ProductType
import app.domain.payment.TransactionInfo
import app.payment.purchaseaction.PurchaseAction
import app.payment.purchaseaction.PurchaseAction.WithNewCard as NewCardAction
import app.payment.purchaseaction.PurchaseAction.Quiet as QuietAction
import app.payment.purchaseaction.PurchaseAction.SelectPaymentMethod as SelectMethodAction
import app.subscription.purchase.model.PurchaseItem
import app.subscription.purchase.model.PurchaseItem.ElementPurchaseItem.TransactionElementPurchaseItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import ru.fenvinor.sdk.domain.entity.ConsumptionMode
import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.sdk.domain.usecase.subscriptions.subscriptionDetails.SubscriptionDetailsInteractor

class PurchaseActionTransform(
    private val interactor: SubscriptionDetailsInteractor,
    private val from: ProductType,
) {
    suspend operator fun invoke(
        collector: FlowCollector<PurchaseItem>,
        action: PurchaseAction<*>,
    ) {
        // A quiet purchase streams transaction updates; any other action yields a single item
        (if (action is QuietAction) {
            // The product is cast before anything is collected, so a quiet action with a null or
            // non-subscription product throws here.
            PurchaseActionFlow(
                upstream = interactor.quietPurchaseFlow(
                    product = action.product as SubscriptionProduct,
                    paymentMethod = action.paymentMethod,
                ),
                purchaseAction = action,
            )
        } else {
            // flowOf emits exactly one item and then completes.
            flowOf(action.toPurchaseItem())
        }).collect(collector)
    }

    /**
     * Branches on the action type. A method selection may lack a product, a new-card payment needs
     * a SubscriptionProduct or the cast throws, and any other action gives EmptyPurchaseItem.
     */
    private fun PurchaseAction<*>.toPurchaseItem(): PurchaseItem {
        // Falls back to the subscription itself when no element is set. For example, elementId
        // null and elementType null give subscriptionId and SUBSCRIPTION, and a missing alias
        // becomes empty.
        val elementId = interactor.elementId ?: interactor.subscriptionId
        val elementType = interactor.elementType ?: ElementType.SUBSCRIPTION
        val elementAlias = interactor.elementAlias.orEmpty()
        val isSport = interactor.isSport
        return when (this) {
            is SelectMethodAction -> {
                // The nullable cast lets a missing product through as null, but a product of
                // another type still throws.
                when (val subscriptionProduct = product as SubscriptionProduct?) {
                    // This branch ignores the element fallbacks above and always targets the
                    // subscription with isSport false.
                    null -> PurchaseItem.ElementPurchaseItem.ConsumableElementPurchaseItem.ConsumableModePurchaseItem(
                        interactor.subscriptionId,
                        ElementType.SUBSCRIPTION,
                        elementAlias,
                        isSport = false,
                        from = from,
                        consumptionMode = ConsumptionMode.SUBSCRIPTION
                    )
                    else -> PurchaseItem.ElementPurchaseItem.ConsumableElementPurchaseItem.ConsumableProductPurchaseItem(
                        elementId,
                        elementType,
                        elementAlias,
                        isSport,
                        from,
                        subscriptionProduct
                    )
                }
            }
            is NewCardAction -> PurchaseItem.ElementPurchaseItem.ProductElementPurchaseItem(elementId, elementType, elementAlias, isSport, from, product as SubscriptionProduct)
            else -> PurchaseItem.EmptyPurchaseItem()
        }
    }

    /**
     * Adapts the transaction stream to item values. Each collect call collects upstream anew, and
     * no item is emitted before upstream emits.
     */
    class PurchaseActionFlow(
        private val upstream: Flow<TransactionInfo>,
        private val purchaseAction: PurchaseAction<*>,
    ) : Flow<TransactionElementPurchaseItem>{

        override suspend fun collect(collector: FlowCollector<TransactionElementPurchaseItem>) {
            upstream.collect(PurchaseActionCollector(collector, purchaseAction))
        }

        /**
         * Forwards every upstream value one to one, so the items arrive in the same order and
         * number as the transactions.
         */
        class PurchaseActionCollector(
            private val collector: FlowCollector<TransactionElementPurchaseItem>,
            private val purchaseAction: PurchaseAction<*>,
        ): FlowCollector<TransactionInfo>{
            /**
             * The product cast runs on every emission and pairs that product with the latest
             * transaction info.
             */
            override suspend fun emit(value: TransactionInfo) {
                collector.emit(
                    PurchaseItem.ElementPurchaseItem.TransactionElementPurchaseItem(
                        product = purchaseAction.product as SubscriptionProduct,
                        transactionInfo = value,
                    )
                )
            }

        }
    }
}
