/*
 * Toggles the bonus input error on a PaymentSberSpasiboFragment from a Boolean. True shows the
 * error text and error background, and false hides the text and restores the selector.
 */
package app.payment.methods

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import tv.fenvinor.androidtv.R

class SberbankBonusErrorObserver<T>(private val fragment: PaymentSberSpasiboFragment) : Observer<T> {
    override fun onChanged(t: T) {
        val bonusError = t as Boolean
        // requireView throws IllegalStateException when the fragment has no view, so this must
        // only be observed while the view exists.
        with(fragment.requireView()) {
            findViewById<TextView>(R.id.paymentSberSpasiboBonusesError).visibility =
                if (bonusError) View.VISIBLE else View.GONE
            findViewById<EditText>(R.id.paymentSberSpasiboBonusesEnter).setBackgroundResource(
                if (bonusError) R.drawable.background_edit_text_error else R.drawable.selector_background_edit_text
            )
        }
    }
}
