/*
 * Syncs the two payment option views and the bonus fields of a PaymentSberSpasiboFragment with the
 * observed PaymentPreference. The value is cast, so it must be a PaymentPreference.
 */
package app.payment.methods

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import app.domain.payment.PaymentPreference
import ru.fenvinor.feature.payment.tv.presentation.views.PaymentSberbankView
import tv.fenvinor.androidtv.R

class SberbankPayTypeObserver<T>(private val fragment: PaymentSberSpasiboFragment) :
    Observer<T> {
    override fun onChanged(t: T) {
        val preference = t as PaymentPreference
        // Every preference other than ONLY_CARD is treated as paying with bonuses.
        val payOnlyCard = preference == PaymentPreference.ONLY_CARD

        with(fragment.requireView()) {
            findViewById<PaymentSberbankView>(R.id.paymentSberSpasiboPayFromCard).checked = payOnlyCard

            findViewById<PaymentSberbankView>(R.id.paymentSberSpasiboPayFromBonuses).checked = payOnlyCard.not()

            // With ONLY_CARD, the card option is checked and the bonus input is hidden but keeps
            // its space. Info and description are removed. Any other value reverses all five.
            findViewById<EditText>(R.id.paymentSberSpasiboBonusesEnter).visibility =
                if (payOnlyCard) View.INVISIBLE else View.VISIBLE

            findViewById<TextView>(R.id.paymentSberSpasiboBonusesInfo).visibility =
                if (payOnlyCard.not()) View.VISIBLE else View.GONE

            findViewById<TextView>(R.id.paymentSberSpasiboBonusesDescription).visibility =
                if (payOnlyCard) View.GONE else View.VISIBLE

        }
    }

}
