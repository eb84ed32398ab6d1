/*
 * Turns each emitted PaymentSuccessfulDialogInfo into a dialog in the card fragment's child
 * fragment manager: a PaymentSuccessFragment built from the whole info when productSvod is set,
 * otherwise a success dialog that carries the element to play.
 */
package app.contentcard.presentation

import androidx.lifecycle.Observer
import app.payment.success.observers.PaymentSuccessFragment
import app.contentcard.presentation.dialog.SuccessInfoDialogFragment
import app.about.panel.PaymentSuccessfulDialogInfo
import tv.fenvinor.androidtv.R

class ContentCardPaymentObserver<T>(val fragment: ContentCardFragment) : Observer<T> {
    override fun onChanged(value: T) {
        with((value as PaymentSuccessfulDialogInfo)) {
            // Only a non-null productSvod picks PaymentSuccessFragment; every other case goes to
            // SuccessInfoDialogFragment with the fixed title.
            if (productSvod != null) {
                PaymentSuccessFragment.newInstance(this).apply {
                    show(fragment.childFragmentManager)
                }
            } else {
                SuccessInfoDialogFragment.newInstance(
                    title = fragment.getString(R.string.content_card_watch_with_pleasure),
                    description = description,
                    elementId = elementIdForPlayback,
                    elementType = elementTypeForPlayback
                ).show(fragment.childFragmentManager)
            }
        }
    }
}
