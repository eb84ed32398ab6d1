/*
 * Writes each purchased element into the Sber Spasibo screen's purchase info view, ignoring
 * resources without data; the fragment's view must exist when an update arrives, or requireView
 * throws.
 */
package app.payment.methods

import androidx.lifecycle.Observer
import app.core.viewmodel.rx.Resource
import app.domain.payment.PurchasedElement
import kotlinx.android.synthetic.main.fragment_payment_sber_spasibo.view.*

class PurchaseInfoBinder(private val fragment: PaymentSberSpasiboFragment) : Observer<Resource<PurchasedElement>> {

    override fun onChanged(data: Resource<PurchasedElement>) {
        data.data?.also { element ->
            with(fragment) {
                requireView().paymentSberSpasiboPurchaseInfo.setElementInfo(element)
            }
        }
    }
}
