/*
 * Passes a purchase-flow event to the analytics repository, together with the purchase and any
 * payment method, transaction id, error or bonus, in one unchanged call.
 */
package ru.fenvinor.sdk.domain.analytics.payment

import app.menu.repository.AnalyticsRepository
import app.payment.event.PaymentFlowEvent
import app.eldaren.element.BonusElement
import app.eldaren.element.PurchaseElement
import ru.fenvinor.sdk.domain.entity.payment.PaymentMethodType
import toothpick.InjectConstructor

@InjectConstructor
class TrackPurchaseEventUseCase(
    private val analytics: AnalyticsRepository
) {
    /**
     * Every optional detail defaults to null, so each caller passes only what it knows at its
     * step.
     */
    fun track(
        event: PaymentFlowEvent,
        purchase: PurchaseElement,
        paymentMethod: PaymentMethodType? = null,
        transactionId: String? = null,
        throwable: Throwable? = null,
        bonusElement: BonusElement? = null
    ) {
        analytics.trackPurchase(event, purchase, paymentMethod, transactionId, throwable, bonusElement)
    }
}
