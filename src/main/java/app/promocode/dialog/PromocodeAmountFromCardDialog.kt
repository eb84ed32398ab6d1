/*
 * Asks the user to confirm paying for a promo code product with a saved card. The PromocodeInfo
 * passed to newInstance is kept in a bundle through BundleArgumentDelegate. onViewCreated reads it
 * to show the formatted price and the card's last four digits. "Pay" hands the info to the
 * parent's purchase and dismisses. The other button only dismisses.
 */
package app.promocode.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.fragment.args.BundleArgumentDelegate
import app.mapper.formatWithCurrency
import app.ui.dialog.BaseCommonDialog
import app.promocode.dialog.EnterPromocodeListener
import app.domain.download.PromocodeInfo
import tv.fenvinor.androidtv.R
import java.io.Serializable

class PromocodeAmountFromCardDialog : BaseCommonDialog() {

    /**
     * The value is cast to Serializable on write, so a PromocodeInfo that is not Serializable
     * fails at that point.
     */
    private var promocodeInfo: PromocodeInfo by BundleArgumentDelegate(
        { name -> getSerializable(name) },
        { name, value -> putSerializable(name, value as Serializable) }
    )

    private val layoutRes = R.layout.dialog_promocode_amount_from_card
    private val viewId = R.id.dialogPromocodeAmountFromCard

    // The amount layout goes between the base dialog's message and buttons
    override fun inflateLayouts() {
        layoutInflater.run {
            inflate(titleLayoutRes, rootLayout, true)
            inflate(bodyLayoutRes, rootLayout, true)
            inflate(layoutRes, rootLayout, true)
            inflate(buttonsLayoutRes, rootLayout, true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no product or no price this is empty, so the message still formats.
        val payAmount = promocodeInfo.product?.let { it.price?.formatWithCurrency(it.currencyCode) }.orEmpty()
        // "1234567812345678" becomes "5678", a number shorter than four characters is kept whole,
        // and a missing card gives "".
        val cardNumber = promocodeInfo.creditCard?.number?.takeLast(4)
            .orEmpty()
        getView()?.findViewById<TextView>(viewId)?.run {
            text = getString(R.string.settings_payments_promocode_complete_activation_info, payAmount, cardNumber)
        }

        val buttons = mutableListOf<Pair<String, () -> Unit>>(
            getString(R.string.settings_payments_promocode_complete_activation_pay) to {
                (parentFragment as EnterPromocodeListener).purchase(promocodeInfo)
                dismiss()
            },
            getString(R.string.settings_payments_promocode_complete_activation_change_payment_method) to ::dismiss
        )

        addButtons(*buttons.toTypedArray())
    }

    /**
     * Only a real cancel, such as Back, closes the parent flow as well.
     */
    override fun onCancel(dialog: DialogInterface) {
        (parentFragment as EnterPromocodeListener).dismiss()
    }

    companion object {
        /**
         * title and description go to the base dialog; promocodeInfo must be set here before the
         * dialog is shown.
         */
        fun newInstance(title: String, description: String, promocodeInfo: PromocodeInfo): PromocodeAmountFromCardDialog =
            PromocodeAmountFromCardDialog().apply {
                this.title = title
                this.description = description
                this.promocodeInfo = promocodeInfo
            }
    }
}
