package app.mapper

import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsTrackerImpl
import app.analytics.dialog.DialogAction
import app.analytics.events.PromoCodeEvent

/**
 * Sends a promocode dialog event: the action, the code typed, the screen it was typed on, and the
 * offer that the activation gave, when there is one.
 */
fun AnalyticsTracker.trackDialogAction(
    action: DialogAction,
    code: String,
    source: String,
    offerId: String? = null,
) {
    (this as AnalyticsTrackerImpl).eventSender.logEvent(
        PromoCodeEvent(action = action.value, code = code, offers = offerId, source = source)
    )
}
