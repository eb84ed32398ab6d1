/*
 * Backs the subscription details screen. It merges the observed subscription with its best content
 * into a PurchaseState, and turns a chosen product into a PurchaseItem flow. The screen's state
 * lives in mutable fields. Callers set subscriptionId, and optionally the element fields, before
 * observing or buying. Observing writes isBundle, isSport and isLoaded as a side effect. To buy,
 * the class asks getSubscriptionDetailsPurchase for a PurchaseAction. Only quiet actions actually
 * charge, through PurchaseUseCase. The other actions yield items that route the user on.
 */
package ru.fenvinor.sdk.domain.usecase.subscriptions.subscriptionDetails

import app.billing.product.Product
import app.billing.product.Product.SubscriptionProduct
import app.domain.payment.ProductType
import app.domain.payment.TransactionInfo
import app.payment.purchaseaction.PurchaseAction
import app.subscription.purchase.model.PurchaseItem
import app.subscription.purchase.model.PurchaseItem.ElementPurchaseItem.ConsumableElementPurchaseItem
import app.subscription.purchase.model.PurchaseState
import app.subscriptions.flow.ProductList
import app.subscriptions.flow.PurchaseDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import ru.fenvinor.sdk.domain.entity.ConsumptionMode
import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.sdk.domain.entity.payment.PaymentMethodType
import ru.fenvinor.sdk.domain.usecase.PurchaseUseCase
import ru.fenvinor.sdk.domain.usecase.subscriptions.GetSubscriptionDetailsPurchaseUseCase
import ru.fenvinor.sdk.domain.usecase.subscriptions.ObserveSubscriptionByIdUseCase
import toothpick.InjectConstructor

@InjectConstructor
class SubscriptionDetailsInteractor(
    val observeSubscriptionById: ObserveSubscriptionByIdUseCase,
    val observeSubscriptionContent: ObserveSubscriptionContentUseCase,
    val observeSubscriptionPurchase: ObserveSubscriptionPurchaseUseCase,
    val getSubscriptionOffer: GetSubscriptionOfferUseCase,
    val getSubscriptionPurchases: GetSubscriptionPurchasesUseCase,
    val getSubscriptionTheBest: GetSubscriptionTheBestUseCase,
    val getSubscriptionAdvantages: GetSubscriptionAdvantagesUseCase,
    val purchaseUseCase: PurchaseUseCase,
    val getSubscriptionDetailsPurchase: GetSubscriptionDetailsPurchaseUseCase,
    val getSuscriptionPaymentArgs: GetSuscriptionPaymentArgsUseCase
) {
    /**
     * Becomes true with the first combined emission and is never reset here.
     */
    var isLoaded = false
    var isPurchasing: Boolean = false
    /**
     * Must be set before observing or buying; null is passed on as an empty id.
     */
    var subscriptionId: String? = null
    var title: String? = null
    /**
     * With elementId, overrides the subscription as the target of payment-method and new-card
     * items; when null, the subscription id and SUBSCRIPTION type are used.
     */
    var elementType: ElementType? = null
    var elementId: String? = null
    /**
     * An unset alias is sent as an empty string in every purchase item.
     */
    var elementAlias: String? = null
    /**
     * Kept from the last observed subscription and forwarded in payment-method and new-card items,
     * but not in the no-product item, which always sends false.
     */
    var isSport: Boolean = false
    var isBundle: Boolean = false


    var lastQuery: String = ""

    /**
     * The element id comes from the product's own subscription, not from subscriptionId, so it
     * stays correct even if the field changes.
     */
    fun quietPurchaseFlow(
        product: SubscriptionProduct,
        paymentMethod: PaymentMethodType
    ) = purchaseUseCase(
        elementId = product.subscription.id,
        elementType = ElementType.SUBSCRIPTION,
        product = product,
        paymentMethodType = paymentMethod
    )

    /**
     * The details screen of the shown subscription: its offer with the product list to choose from
     * when the offer names no product, otherwise with its best content; again whenever either
     * changes.
     */
    fun observeSubscriptionDetails(): Flow<PurchaseState> = combine(
        observeSubscriptionPurchase(subscriptionId.orEmpty()),
        observeSubscriptionContent(subscriptionId.orEmpty(), THE_BEST_LIMIT),
    ) { subscription, theBest ->
        isBundle = subscription.isBundle
        // These fields are rewritten inside the combine block, so they follow every new
        // subscription or content emission. combine emits only after both flows have produced a
        // value.
        isSport = subscription.isSport
        isLoaded = true
        // Only a plain subscription with several products yields NoProductPurchase, so only that
        // case shows the product list instead of the best content.
        when (val offer = getSubscriptionOffer(subscription, subscription.isBundle)) {
            is PurchaseDetails.NoProductPurchase -> PurchaseState.OfferPurchaseState(offer, ProductList(subscription.products))
            else -> PurchaseState.OfferBestPurchaseState(offer, theBest)
        }
    }

    /**
     * What buying the subscription's product [productId] turns into: a quiet purchase's
     * transaction, the new card or the payment method screen; with no product, the purchase of the
     * subscription itself.
     */
    fun getSubscriptionPurchase(productId: String?, from: ProductType): Flow<PurchaseItem> {
        val id = subscriptionId.orEmpty()
        // With no product chosen, a single item buys the subscription in subscription consumption
        // mode. The flow does not consult the purchase-action use case.
        productId ?: return flowOf(
            ConsumableElementPurchaseItem.ConsumableModePurchaseItem(
                id, ElementType.SUBSCRIPTION, elementAlias.orEmpty(),
                isSport = false, from = from, consumptionMode = ConsumptionMode.SUBSCRIPTION
            )
        )
        // flatMapLatest cancels the previous inner flow when a new action arrives, including a
        // quiet purchase that is still running.
        return getSubscriptionDetailsPurchase(id, productId).flatMapLatest { action ->
            val product = action.product as SubscriptionProduct
            when (action) {
                is PurchaseAction.Quiet -> quietPurchaseFlow(product, action.paymentMethod)
                    .map { PurchaseItem.ElementPurchaseItem.TransactionElementPurchaseItem(product = product, transactionInfo = it) }
                is PurchaseAction.SelectPaymentMethod -> flowOf(
                    ConsumableElementPurchaseItem.ConsumableProductPurchaseItem(
                        elementId ?: id, elementType ?: ElementType.SUBSCRIPTION, elementAlias.orEmpty(), isSport, from, product
                    )
                )
                is PurchaseAction.WithNewCard -> flowOf(
                    PurchaseItem.ElementPurchaseItem.ProductElementPurchaseItem(
                        elementId ?: id, elementType ?: ElementType.SUBSCRIPTION, elementAlias.orEmpty(), isSport, from, product
                    )
                )
            }
        }
    }

    /** Buys [product] of the subscription with [paymentMethod] without asking the user for anything. */
    fun purchaseQuietly(product: Product, paymentMethod: PaymentMethodType): Flow<TransactionInfo> =
        quietPurchaseFlow(product as SubscriptionProduct, paymentMethod)

    /**
     * THE_BEST_LIMIT is passed as the content limit, so the best block shows at most 16 items.
     */
    companion object {
        /** How many items of the subscription's content the details screen shows as its best. */
        private const val THE_BEST_LIMIT = 16
    }
}
