/*
 * A dialog that offers three actions for a saved card: cancel, open the new-card input dialog, or
 * unbind the card shown. The view model is built in onAttach from the settings scope's factory, so
 * it is ready before onViewCreated wires the buttons. The card number and id come from the
 * fragment's arguments.
 */
package addphone.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.di.AppScopes
import app.ui.dialog.BaseCommonDialog
import ru.fenvinor.feature.settings.tv.presentation.payments.dialogs.UnbindCardDialogViewModel
import tv.fenvinor.androidtv.R
import app.fragment.args.BundleArgumentDelegate
import app.payments.dialogs.NewCreditCardInputDialog

class UnbindCardDialog : BaseCommonDialog() {

    private lateinit var viewModel: UnbindCardDialogViewModel

    //region Arguments

    var creditCardNumber: String? by BundleArgumentDelegate()

    var creditCardId: String? by BundleArgumentDelegate()

    //endregion

    //region Initialization

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // openIfNeeded opens the settings scope when it is not yet open; the view model is scoped
        // to this dialog through ViewModelProvider(this).
        val factory = AppScopes.SETTINGS_MENU_INTERNAL_SCOPE.openIfNeeded()
            .getInstance(ViewModelProvider.Factory::class.java, null)
        viewModel = ViewModelProvider(this, factory).get(UnbindCardDialogViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        addButtons(
            Pair(getString(R.string.global_cancel), ::dismiss),
            Pair(getString(R.string.settings_payments_unbind_card_dialog_new_card)) {
                // The new-card dialog goes on the parent's fragment manager, and this dialog is
                // not dismissed here.
                NewCreditCardInputDialog().show(parentFragmentManager)
            },
            Pair(getString(R.string.settings_payments_unbind_card_dialog_unbind, creditCardNumber)) {
                // The view model is asked to unbind, and the dialog closes at once without waiting
                // for the result.
                viewModel.unbindCard(creditCardId)
                dismiss()
            }
        )
    }

    //endregion

    companion object
}
