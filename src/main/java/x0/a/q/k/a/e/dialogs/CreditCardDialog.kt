/*
 * Shows an image dialog with two buttons: one passes the stored payment method to the view model's
 * attach-new-card handler, and the other dismisses the dialog. The view model is fetched in
 * onAttach from the factory in the payment internal scope, so it exists before onViewCreated wires
 * the buttons. Before the dialog is shown, newInstance sets its title, description, payment method
 * and icon.
 */
package x0.a.q.k.a.e.dialogs

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.fragment.args.serializableArgument
import app.di.AppScopes
import app.dialogs.image.ImageDialog
import ru.fenvinor.feature.payment.tv.presentation.dialogs.CreditCardDialogViewModel
import ru.fenvinor.sdk.domain.entity.payment.PaymentMethodType
import toothpick.Scope
import tv.fenvinor.androidtv.R

internal class CreditCardDialog : ImageDialog() {

    /**
     * Kept through the serializableArgument delegate, written in newInstance and read only when
     * the attach button is clicked.
     */
    var paymentMethod: PaymentMethodType by serializableArgument()

    private lateinit var viewModel: CreditCardDialogViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val scope: Scope = AppScopes.PAYMENT_INTERNAL_SCOPE.getScope()
        // The view model is scoped to this fragment, so the same instance is returned after a
        // configuration change.
        viewModel = ViewModelProvider(this, scope.getInstance(ViewModelProvider.Factory::class.java, null))
            .get(CreditCardDialogViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addButtons(
            getString(R.string.payment_error_attach_new_card) to {
                viewModel.onAttachNewCardClick(paymentMethod)
            },
            getString(R.string.global_cancel) to {
                dismiss()
            }
        )
    }

    companion object {

        internal fun newInstance(
            title: String,
            description: String,
            paymentMethod: PaymentMethodType,
            icon: Int
        ): CreditCardDialog {
            return CreditCardDialog().apply {
                setTitle(title)
                setDescription(description)
                this.paymentMethod = paymentMethod
                setIcon(icon)
            }
        }
    }
}
