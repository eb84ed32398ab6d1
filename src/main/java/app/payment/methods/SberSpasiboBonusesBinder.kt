/*
 * Fills the Sber Spasibo payment screen from a bonus purchase resource: card price and number
 * suffix, bonus balance, error and description texts, and a starting bonus amount. Resources
 * without data are ignored.
 */
package app.payment.methods

import androidx.lifecycle.Observer
import app.core.viewmodel.rx.Resource
import app.payment.sources.UiSberBonusPurchase as SberBonusPurchase
import kotlinx.android.synthetic.main.fragment_payment_sber_spasibo.view.*
import tv.fenvinor.androidtv.R

class SberSpasiboBonusesBinder(private val fragment: PaymentSberSpasiboFragment) : Observer<Resource<SberBonusPurchase>> {

    override fun onChanged(data: Resource<SberBonusPurchase>) {
        data.data?.also {bonuses ->
            with(fragment) {
                // takeLast(4) returns the whole string when the card number is shorter than four
                // characters, for example "123" stays "123".
                requireView().paymentSberSpasiboPayFromCard.title = (
                    resources.getString(R.string.payment_sber_spasibo_purchase_by_only_card, bonuses.price, bonuses.card.number.takeLast(4))
                )
                requireView().paymentSberSpasiboPayFromBonuses.subtitle = (
                    resources.getString(R.string.payment_sber_spasibo_balance_info, bonuses.bonusBalance)
                )
                requireView().paymentSberSpasiboBonusesError.text = resources.getString(
                    R.string.payment_sber_spasibo_purchase_error, bonuses.bonusBalance
                )
                requireView().paymentSberSpasiboBonusesDescription.text = resources.getString(
                    R.string.payment_sber_spasibo_purchase_description, bonuses.minBonusForPayment, bonuses.maxBonusForPayment
                )
                // Paying from bonuses is disabled when the balance is zero or negative.
                requireView().paymentSberSpasiboPayFromBonuses.isEnabled = bonuses.bonusBalance > 0
                // The input starts at the maximum bonus amount allowed for payment, replacing any
                // text already entered on each update.
                requireView().paymentSberSpasiboBonusesEnter.setText(bonuses.maxBonusForPayment.toString())
            }
        }
    }
}
