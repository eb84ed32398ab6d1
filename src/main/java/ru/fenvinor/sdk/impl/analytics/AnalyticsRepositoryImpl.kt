/*
 * Forwards each AnalyticsRepository call to the injected EventMarker tracker, reshaping arguments
 * on the way. Error calls fold the source, API method id and optional server code into one
 * space-joined string through requestInfo. Purchase calls unpack the PurchaseElement and map
 * payment types to their server values. The tracker is the only state kept.
 */
package ru.fenvinor.sdk.impl.analytics

import app.analytics.EventMarker
import app.eldaren.element.BaseElement
import app.eldaren.element.BonusElement
import app.eldaren.element.PurchaseElement
import app.eldaren.element.RailElement
import app.menu.repository.AnalyticsRepository
import app.payment.event.PaymentFlowEvent
import app.table.SelectionMode
import ru.fenvinor.sdk.domain.entity.payment.PaymentMethodType
import sdk.api.methods.ApiMethod
import toothpick.InjectConstructor

/**
 * Toothpick builds this through its constructor; every event goes to the app's analytics tracker.
 */
@InjectConstructor
class AnalyticsRepositoryImpl(
    private val analytics: EventMarker
) : AnalyticsRepository {

    /**
     * The trailing null fills the tracker's last argument, which this interface never supplies.
     */
    override fun trackRailElementAction(
        action: SelectionMode,
        elementPageId: String,
        element: RailElement,
        targetElement: RailElement?,
    ) = analytics.trackOfferClick(action, elementPageId, element, targetElement, null)

    /**
     * forElement is dropped, and a null action leaves only the source in the info string.
     */
    override fun trackApplicationError(source: String, forElement: BaseElement?, action: ApiMethod?, error: Throwable) =
        analytics.trackError(error, requestInfo(source, action, null))

    /**
     * Same as trackApplicationError, but the server code goes last, so source "home", action id
     * "list" and code "E1" give "home list E1".
     */
    override fun trackScreenApiError(code: String, source: String, forElement: BaseElement?, action: ApiMethod?, error: Throwable) =
        analytics.trackError(error, requestInfo(source, action, code))

    override fun trackReferer(referer: String?) = analytics.trackReferer(referer)

    override fun trackRedirect(fromUrl: String, toUrl: String) = analytics.trackRedirect(fromUrl, toUrl)

    /**
     * The event is reduced to its code and each payment type to its serverValue; a null
     * paymentMethods list stays null rather than becoming empty.
     */
    override fun trackPurchase(
        event: PaymentFlowEvent,
        purchaseElement: PurchaseElement,
        method: PaymentMethodType?,
        transactionId: String?,
        errorData: Throwable?,
        bonus: BonusElement?,
    ) = analytics.trackPurchase(
        action = event.code,
        element = purchaseElement.element,
        product = purchaseElement.product,
        paymentMethod = method?.serverValue,
        exception = errorData,
        transactionId = transactionId,
        bonus = bonus,
        availableProducts = purchaseElement.availableProducts,
        paymentMethods = purchaseElement.paymentMethods?.map { it.serverValue },
    )

    /** Where the error happened: the source path, the API method and the server code, if any. */
    private fun requestInfo(source: String, action: ApiMethod?, code: String?): String =
        listOfNotNull(source, action?.id, code).joinToString(" ")
}
