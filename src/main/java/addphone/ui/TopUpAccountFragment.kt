/*
 * A keyboard input dialog for topping up an account. onAttach binds a TopUpAccountViewModel from
 * the settings-menu scope. onViewCreated sets the title and description before the base view setup
 * runs, then adds confirm and cancel buttons and drives the edit text from an on-screen digits
 * keyboard. The buttons start disabled, and a text watcher then toggles them through
 * setButtonsEnabled.
 */
package addphone.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.di.AppScopes
import app.mapper.formatWithCurrency
import app.fragment.args.BundleArgumentDelegate
import app.ui.input.BaseKeyboardInputDialog
import app.ui.input.TextNotEmptyWatcher
import java.io.Serializable
import ru.fenvinor.feature.settings.tv.presentation.payments.dialogs.TopUpAccountViewModel
import app.domain.payment.Currency as CurrencyCode
import ru.fenvinor.ui.tv.keyboard.ui.compoundViews.KeyboardView
import tv.fenvinor.androidtv.R
import unnamed.SettingsActionLambda

class TopUpAccountFragment : BaseKeyboardInputDialog() {

    /**
     * Backed by the fragment arguments bundle through getSerializable and putSerializable. It must
     * be set before onViewCreated, because the description formats its second amount with this
     * currency.
     */
    var currencyCode: CurrencyCode by BundleArgumentDelegate(
        { name -> getSerializable(name) },
        { name, value -> putSerializable(name, value as Serializable) }
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val scope = AppScopes.SETTINGS_MENU_INTERNAL_SCOPE.getScope()
        callback = ViewModelProvider(this, scope.getInstance(ViewModelProvider.Factory::class.java))
            .get(TopUpAccountViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        title = getString(R.string.settings_payments_top_up_account_title)
        description = getString(
            R.string.settings_payments_top_up_account_amount_info,
            10,
            15000.formatWithCurrency(currencyCode)
        )
        super.onViewCreated(view, savedInstanceState)

        // callback is assigned in onAttach, which runs before onViewCreated, so this cast holds as
        // long as that factory yields a TopUpAccountViewModel.
        val viewModel = callback as TopUpAccountViewModel

        addButtons(
            getString(R.string.settings_payments_top_up_account) to SettingsActionLambda(1, viewModel, this),
            getString(R.string.global_cancel) to ::dismiss
        )
        setButtonsEnabled(false)
        editText.addTextChangedListener(TextNotEmptyWatcher(::setButtonsEnabled))
        focusKeyboard()
        // Cancelling on the keyboard moves focus to the first enabled button instead of leaving it
        // on the keyboard.
        view.findViewById<KeyboardView>(R.id.dialogCommonKeyboardView).setOnCancelClickListener {
            requestFirstEnabledFocus()
        }
        getView()?.findViewById<TextView>(subInfoId)?.isVisible = false

        // The keyboard layout comes from the view model's content. setupWithEditText links the
        // keys to the same editText the not-empty watcher observes, so typed digits also drive the
        // button state.
        keyboardView.keyboard = viewModel.getContent().loadEditDigitsKeyboard()
        keyboardView.run {
            isVisible = true
            requestFocus()
            setupWithEditText(editText)
        }
    }

    companion object
}
