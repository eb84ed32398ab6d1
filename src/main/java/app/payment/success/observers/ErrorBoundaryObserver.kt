package app.payment.success.observers

import androidx.lifecycle.Observer
import app.core.viewmodel.rx.LiveEvent
import app.ui.error.display.ErrorDisplayUtils

/**
 * Shows the errors of the success screen's player start; other events leave the screen as it is.
 */
class ErrorBoundaryObserver(private val fragment: PaymentSuccessFragment) : Observer<LiveEvent> {
    override fun onChanged(event: LiveEvent) {
        if (event is LiveEvent.ErrorEvent) {
            ErrorDisplayUtils.displayError(fragment, event.throwable)
        }
    }
}
