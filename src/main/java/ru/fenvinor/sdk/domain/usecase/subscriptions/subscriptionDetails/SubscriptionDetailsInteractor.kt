package ru.fenvinor.sdk.domain.usecase.subscriptions.subscriptionDetails

import app.billing.product.Product.SubscriptionProduct
import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.sdk.domain.entity.payment.PaymentMethodType
import ru.fenvinor.sdk.domain.usecase.PurchaseUseCase
import ru.fenvinor.sdk.domain.usecase.subscriptions.GetSubscriptionDetailsPurchaseUseCase
import ru.fenvinor.sdk.domain.usecase.subscriptions.ObserveSubscriptionByIdUseCase
import toothpick.InjectConstructor

/**
 * Bundles the subscription details use cases behind one injectable type. It also holds mutable
 * state for the subscription currently shown.
 */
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
    var isLoaded = false
    var isPurchasing: Boolean = false
    var subscriptionId: String? = null
    var title: String? = null
    var elementType: ElementType? = null
    var elementId: String? = null
    var elementAlias: String? = null
    var isSport: Boolean = false
    var isBundle: Boolean = false


    var lastQuery: String = ""

    /**
     * The element type is always SUBSCRIPTION. The element id comes from the product's own
     * subscription, so the product passed in decides which subscription is bought.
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
}
