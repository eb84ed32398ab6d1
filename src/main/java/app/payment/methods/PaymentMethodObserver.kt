package app.payment.methods

import androidx.lifecycle.Observer
import app.core.viewmodel.rx.Resource
import app.payment.sources.UiSberBonusPurchase
import app.ui.error.display.ErrorDisplayUtils
import kotlinx.android.synthetic.main.fragment_payment_sber_spasibo.view.*
import ru.fenvinor.ui.widget.okkoProgressBar.OkkoProgressBar

/**
 * Shows the loading of the linked Sber card and its bonus limits, and an error when they cannot
 * be had; the loaded values themselves are bound by SberSpasiboBonusesBinder.
 */
class PaymentMethodObserver(private val fragment: PaymentSberSpasiboFragment) :
    Observer<Resource<UiSberBonusPurchase?>> {

    override fun onChanged(state: Resource<UiSberBonusPurchase?>) {
        with(fragment) {
            (requireView().paymentSberSpasiboProgressBar as OkkoProgressBar).setLoading(state is Resource.Loading)
            if (state is Resource.Error) {
                ErrorDisplayUtils.displayError(this, state.throwable)
            }
        }
    }
}
