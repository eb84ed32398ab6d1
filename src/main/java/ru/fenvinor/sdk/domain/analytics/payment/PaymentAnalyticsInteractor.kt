/*
 * Turns moments of the payment flow into analytics events. Most track methods load the element,
 * its offers and, for a matching product, that product's payment methods. They pack these into a
 * PurchaseElement and hand it, with an event kind, to the purchase tracking use case. If the
 * element lookup finds nothing, the event is dropped without error. trackInit records the purchase
 * source and sends the element alone. The last four methods report screen transitions as
 * source/target redirects through the transition use case.
 */
package ru.fenvinor.sdk.domain.analytics.payment

import app.domain.payment.LoyaltyProgram
import app.domain.payment.TransactionInfo
import app.eldaren.element.BonusElement
import app.eldaren.element.PurchaseElement
import app.mapper.toEldarenElement
import app.mapper.toEldarenProduct
import app.payment.event.PaymentFlowEvent
import ru.fenvinor.sdk.domain.analytics.buildKey
import ru.fenvinor.sdk.domain.analytics.transition.TrackTransitionEventUseCase
import ru.fenvinor.sdk.domain.entity.payment.PaymentMethodType
import ru.fenvinor.sdk.domain.usecase.GetElementByIdUseCase
import ru.fenvinor.sdk.domain.usecase.products.GetPaymentMethodsUseCase
import ru.fenvinor.sdk.domain.usecase.products.GetProductsByElementIdUseCase

import toothpick.InjectConstructor

@InjectConstructor
class PaymentAnalyticsInteractor(
    private val initPurchaseSourceUseCase: InitPurchaseSourceUseCase,
    private val getElementByIdUseCase: GetElementByIdUseCase,
    private val getProductsByElementIdUseCase: GetProductsByElementIdUseCase,
    private val getPaymentMethodsUseCase: GetPaymentMethodsUseCase,
    private val trackPurchaseEventUseCase: TrackPurchaseEventUseCase,
    val trackTransitionEventUseCase: TrackTransitionEventUseCase,
) {

    /**
     * Returns null only when the element is unknown. If offers are [p1, p2] and productId is "p2",
     * currentOffer is p2 and its payment methods are loaded. If productId is null or "p9", the
     * result holds the offers but no offer and no methods.
     */
    private suspend fun getEldarenPurchaseElement(elementId: String, productId: String?): PurchaseElement? {
        val eldarenElement = getElementByIdUseCase.execute(elementId)?.toEldarenElement() ?: return null
        val offers = getProductsByElementIdUseCase.getProductsDb(elementId).map { it.toEldarenProduct() }
        // Payment methods are only loaded when the requested product is among the element's offers
        val currentOffer = productId?.let { id -> offers.firstOrNull { it.id == id } }
            ?: return PurchaseElement(eldarenElement, offers, null, null)

        // The !! cannot throw here, because reaching this line means productId matched an offer.
        // If the use case returns null, the method list stays null. Only each method's type is
        // kept.
        val paymentMethods = getPaymentMethodsUseCase.execute(elementId, productId!!)?.map { it.type }
        return PurchaseElement(eldarenElement, offers, currentOffer, paymentMethods)
    }

    suspend fun trackCancel(elementId: String) {
        // Passes a null productId, so a cancel event carries the element and offers but never a
        // current offer or payment methods.
        val purchaseElement = getEldarenPurchaseElement(elementId, null) ?: return
        trackPurchaseEventUseCase.track(PaymentFlowEvent.CANCEL, purchaseElement)
    }

    suspend fun trackComplete(elementId: String, productId: String?, paymentMethod: PaymentMethodType?, transactionId: String?) {
        val purchaseElement = getEldarenPurchaseElement(elementId, productId) ?: return
        // paymentMethod and transactionId go through unchanged, nulls included.
        trackPurchaseEventUseCase.track(PaymentFlowEvent.COMPLETE, purchaseElement, paymentMethod, transactionId)
    }

    suspend fun trackConfirm(elementId: String, productId: String?, paymentMethod: PaymentMethodType?) {
        val purchaseElement = getEldarenPurchaseElement(elementId, productId) ?: return
        trackPurchaseEventUseCase.track(PaymentFlowEvent.CONFIRM, purchaseElement, paymentMethod)
    }

    suspend fun trackFocusProduct(elementId: String, productId: String?) {
        val purchaseElement = getEldarenPurchaseElement(elementId, productId) ?: return
        trackPurchaseEventUseCase.track(PaymentFlowEvent.FOCUS_PRODUCT, purchaseElement)
    }

    suspend fun trackInit(elementId: String, source: String) {
        // The element is fetched directly, without offers. A missing element returns before the
        // source is stored, so no source is recorded for an unknown element.
        val eldarenElement = getElementByIdUseCase.execute(elementId)?.toEldarenElement() ?: return
        // The source is stored before the INIT event is sent to the tracking use case.
        initPurchaseSourceUseCase.execute(source)
        trackPurchaseEventUseCase.track(PaymentFlowEvent.INIT, PurchaseElement(element = eldarenElement))
    }

    suspend fun trackPurchaseError(elementId: String, productId: String?, throwable: Throwable?) {
        val purchaseElement = getEldarenPurchaseElement(elementId, productId) ?: return
        // Named argument because the payment method and transaction id are left at the track
        // call's defaults.
        trackPurchaseEventUseCase.track(PaymentFlowEvent.ERROR, purchaseElement, throwable = throwable)
    }

    /**
     * The payment method is fixed to LINKED_SPASIBO and the bonus type to the SPASIBO constant's
     * name, whatever was chosen earlier. Only the id is taken from transactionInfo. Balance and
     * amount go into the bonus element as given.
     */
    suspend fun trackSberbankComplete(elementId: String, productId: String?, transactionInfo: TransactionInfo, bonusBalance: Int, bonusAmount: Int) {
        val purchaseElement = getEldarenPurchaseElement(elementId, productId) ?: return
        trackPurchaseEventUseCase.track(
            event = PaymentFlowEvent.COMPLETE,
            purchase = purchaseElement,
            paymentMethod = PaymentMethodType.LINKED_SPASIBO,
            transactionId = transactionInfo.id,
            bonusElement = BonusElement(balance = bonusBalance, type = LoyaltyProgram.SPASIBO.name, amount = bonusAmount),
        )
    }

    suspend fun trackSelectMethod(elementId: String, productId: String?, paymentMethod: PaymentMethodType?) {
        val purchaseElement = getEldarenPurchaseElement(elementId, productId) ?: return
        trackPurchaseEventUseCase.track(PaymentFlowEvent.SELECT_PAYMENT_METHOD, purchaseElement, paymentMethod)
    }

    suspend fun trackSelectProduct(elementId: String, productId: String?) {
        val purchaseElement = getEldarenPurchaseElement(elementId, productId) ?: return
        trackPurchaseEventUseCase.track(PaymentFlowEvent.SELECT_PRODUCT, purchaseElement)
    }

    suspend fun trackSelectQuality(elementId: String, productId: String?) {
        val purchaseElement = getEldarenPurchaseElement(elementId, productId) ?: return
        trackPurchaseEventUseCase.track(PaymentFlowEvent.SELECT_QUALITY, purchaseElement)
    }

    suspend fun trackShowConfirmation(elementId: String, productId: String?, paymentMethod: PaymentMethodType?) {
        val purchaseElement = getEldarenPurchaseElement(elementId, productId) ?: return
        trackPurchaseEventUseCase.track(PaymentFlowEvent.SHOW_CONFIRMATION, purchaseElement, paymentMethod)
    }

    suspend fun trackShowPaymentForm(elementId: String, productId: String?, paymentMethod: PaymentMethodType?) {
        val purchaseElement = getEldarenPurchaseElement(elementId, productId) ?: return
        trackPurchaseEventUseCase.track(PaymentFlowEvent.SHOW_PAYMENT_FORM, purchaseElement, paymentMethod)
    }

    /** The payment screen was opened from sourceUrl to show targetUrl. */
    fun trackPaymentOpened(sourceUrl: String, targetUrl: String) {
        // Unlike the purchase events, transitions need no lookups and are sent right away without
        // suspending.
        trackTransitionEventUseCase.trackRedirect(sourceUrl, targetUrl)
    }

    /** The user left the payment screen with back, returning to sourceUrl. */
    fun trackBackPressed(sourceUrl: String) {
        // The payment key stands in as the source, so the redirect runs from the payment screen
        // back to sourceUrl.
        trackTransitionEventUseCase.trackRedirect(PAYMENT_KEY, sourceUrl)
    }

    /** A rent or purchase product (TVOD) was chosen on the screen at sourceUrl. */
    fun trackTvodSelected(sourceUrl: String, productId: String) {
        // The target is built from the TVOD prefix and the product id. It differs from a
        // subscription choice only by that prefix.
        trackTransitionEventUseCase.trackRedirect(sourceUrl, buildKey(TVOD_KEY, productId))
    }

    /** A subscription product was chosen on the screen at sourceUrl. */
    fun trackSubscriptionSelected(sourceUrl: String, productId: String) {
        // The target uses the subscription prefix with the product id, so the same productId
        // yields a different key than a TVOD choice.
        trackTransitionEventUseCase.trackRedirect(sourceUrl, buildKey(SUBSCRIPTION_KEY, productId))
    }

    /**
     * Fixed key parts for redirect sources and targets, shared by the transition methods above.
     */
    private companion object {
        const val PAYMENT_KEY = "payment"
        const val TVOD_KEY = "tvod"
        const val SUBSCRIPTION_KEY = "subscription"
    }
}
