/*
 * Maps screen events on the Sber Spasibo fragment to UI state. While an event is loading, it shows
 * progress and disables the whole screen. An error either goes to the view model's error screen
 * for SberbankScreenException or is shown in place.
 */
package app.payment.methods

import androidx.lifecycle.Observer
import app.core.viewmodel.rx.LiveEvent
import app.core.viewmodel.rx.LiveEvent.ErrorEvent
import app.core.viewmodel.rx.LiveEvent.LoadingEvent
import app.payment.products.presentation.items.PlaybackHelpersKt.setEnabledRecursive
import app.ui.error.display.ErrorDisplayUtils
import app.error.screen.SberbankScreenException
import kotlinx.android.synthetic.main.fragment_payment_sber_spasibo.view.*

class SberSpasiboStateObserver(private val fragment: PaymentSberSpasiboFragment) : Observer<LiveEvent> {

    override fun onChanged(state: LiveEvent) {
        with(fragment) {
            requireView().paymentSberSpasiboProgressBar.setLoading(state is LoadingEvent)
            if (state is ErrorEvent) {
                if (state.throwable is SberbankScreenException) {
                    viewModel.navigateToErrorScreen(state.throwable)
                } else {
                    ErrorDisplayUtils.displayError(this, state.throwable)
                }
            }
            // Any event other than loading, errors included, re-enables the screen, so controls
            // disabled during loading come back after a failure.
            setEnabledRecursive(requireView().paymentSberSpasiboScreen, state !is LoadingEvent)
        }
    }
}
