package app.menu.repository

import app.eldaren.element.BaseElement
import app.eldaren.element.BonusElement
import app.eldaren.element.PurchaseElement
import app.eldaren.element.RailElement
import app.payment.event.PaymentFlowEvent
import app.table.SelectionMode
import ru.fenvinor.sdk.domain.entity.payment.PaymentMethodType
import sdk.api.methods.ApiMethod

/** Sends the analytics events of rails, transitions, errors and purchases. */
interface AnalyticsRepository {

    /** A selection or paging inside a rail; paging also names the cell it moved to. */
    fun trackRailElementAction(
        action: SelectionMode,
        elementPageId: String,
        element: RailElement,
        targetElement: RailElement? = null,
    )

    fun trackApplicationError(source: String, forElement: BaseElement?, action: ApiMethod?, error: Throwable)

    fun trackScreenApiError(code: String, source: String, forElement: BaseElement?, action: ApiMethod?, error: Throwable)

    /** Where the user came from (a deep link or a purchase source). */
    fun trackReferer(referer: String?)

    /** A move from one screen element to another. */
    fun trackRedirect(fromUrl: String, toUrl: String)

    fun trackPurchase(
        event: PaymentFlowEvent,
        purchaseElement: PurchaseElement,
        method: PaymentMethodType?,
        transactionId: String?,
        errorData: Throwable?,
        bonus: BonusElement?,
    )
}
