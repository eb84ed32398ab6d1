package app.payment.success.observers

import androidx.lifecycle.Observer
import app.core.viewmodel.rx.LiveEvent
import app.ui.error.display.ErrorDisplayUtils

/**
 * Watches the state of the episode loaded for playback: a failed load is shown as an error, whose
 * retry comes back through the fragment's performAction.
 */
class DataBoundaryObserver(private val fragment: PaymentSuccessFragment) : Observer<LiveEvent> {
    override fun onChanged(event: LiveEvent) {
        if (event is LiveEvent.ErrorEvent) {
            ErrorDisplayUtils.displayError(fragment, event.throwable)
        }
    }
}
