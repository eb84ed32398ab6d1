package app.payments.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.di.AppScopes
import app.feature.api.payment.PaymentScreenProvider
import ru.fenvinor.sdk.domain.entity.payment.PaymentMethodType
import tv.fenvinor.androidtv.R
import ui.dialog.KeyHandlingDialogFragment

/**
 * Dialog in which the user enters a new credit card: it hosts the payment feature's bind card
 * screen (the card is bound and linked, nothing is paid).
 */
class NewCreditCardInputDialog : KeyHandlingDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.newCreditCardInputContainer }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A restored dialog keeps the card screen that its child fragment manager restored.
        if (savedInstanceState == null) {
            val paymentScreens = AppScopes.ROOT_SCOPE.getScope().getInstance(PaymentScreenProvider::class.java)
            childFragmentManager.beginTransaction()
                .replace(R.id.newCreditCardInputContainer, paymentScreens.api.createBindCardFragment(PaymentMethodType.CREDIT_CARD_AND_LINK))
                .commit()
        }
    }

    companion object
}
