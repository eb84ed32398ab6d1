/*
 * Shows a promo code entry dialog with an on-screen keyboard and reports the result to the parent
 * fragment. onAttach gets an EnterPromocodeViewModel from the settings-menu scope and stores it in
 * callback, which later methods cast back. The Continue button sends the typed text to
 * activatePromocode. The view model's activationResult then drives the progress bar, button
 * enablement and the outcome. keyboardStateLive sets up the Russian/English keyboard and binds a
 * PromocodeKeyboardListener, which edits the text through editText.
 */
package app.promocode.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.core.viewmodel.rx.Resource
import app.di.AppScopes
import app.error.screen.ScreenException
import app.ui.error.api.ErrorAction
import app.ui.error.display.ErrorDisplayUtils
import androidx.core.view.isInvisible
import app.ui.input.BaseKeyboardInputDialog
import app.ui.input.TextNotEmptyWatcher
import app.promocode.dialog.EnterPromocodeListener
import ru.fenvinor.feature.settings.tv.presentation.payments.promocode.EnterPromocodeViewModel
import ru.fenvinor.sdk.domain.exception.ScreenApiStatusException
import ru.fenvinor.ui.tv.keyboard.ui.compoundViews.KeyboardView
import ru.fenvinor.ui.tv.keyboard.ui.compoundViews.RusEngKeyboardView
import ru.fenvinor.ui.widget.okkoProgressBar.OkkoProgressBar
import tv.fenvinor.androidtv.R

class EnterPromocodeDialog : BaseKeyboardInputDialog(), ErrorAction {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The view model has to be set here, before onViewCreated, because every later cast of
        // callback to EnterPromocodeViewModel relies on it; the provider is keyed to this dialog.
        val scope = AppScopes.SETTINGS_MENU_INTERNAL_SCOPE.getScope()
        callback = ViewModelProvider(this, scope.getInstance(ViewModelProvider.Factory::class.java, null))
            .get(EnterPromocodeViewModel::class.java)
    }

    /**
     * Cancelling also tells the parent to dismiss, and the parent must implement
     * EnterPromocodeListener or the cast throws.
     */
    override fun onCancel(dialog: DialogInterface) {
        (parentFragment as EnterPromocodeListener).dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        title = getString(R.string.settings_payments_enter_promo_code_dialog_title)
        val supportPhone = (callback as EnterPromocodeViewModel).callCenterNumber
        // The support number from the view model is the format argument of the footer string.
        footer = getString(R.string.settings_payments_promocode_tech_support, supportPhone)
        super.onViewCreated(view, savedInstanceState)

        (callback as EnterPromocodeViewModel).run {
            addButtons(
                Pair(getString(R.string.global_continue), this@EnterPromocodeDialog::performAction),
                Pair(getString(R.string.global_cancel), this@EnterPromocodeDialog::cancel)
            )
            // Input starts empty, so both buttons start disabled; the watcher calls
            // setButtonsEnabled as the text changes.
            setButtonsEnabled(false)
            editText.addTextChangedListener(TextNotEmptyWatcher(::setButtonsEnabled))

            focusKeyboard()

            view.findViewById<KeyboardView>(R.id.dialogCommonKeyboardView).setOnCancelClickListener {
                cancelAction()
            }

            activationResult.observe(viewLifecycleOwner) { resource ->
                view.findViewById<OkkoProgressBar>(R.id.dialogPhoneLoadingView)
                    .visibility = if (resource is Resource.Loading) View.VISIBLE else View.GONE

                // Buttons stay off while a request is loading, even with text present. For input
                // "AB": Loading gives false, then Error gives true again.
                setButtonsEnabled(resource !is Resource.Loading && inputText.isNotEmpty())

                when (resource) {
                    is Resource.Success -> {
                        (parentFragment as EnterPromocodeListener).handlePromocodeInfo(resource.data!!)
                        dismiss()
                    }

                    is Resource.Error -> {
                        val throwable = resource.throwable
                        focusKeyboard()
                        // API status failures wrapped in a ScreenException show their own title
                        // and description in PromocodeErrorFragment; every other error goes to the
                        // generic display, with this dialog as the ErrorAction.
                        if (throwable is ScreenException && throwable.cause is ScreenApiStatusException) {
                            PromocodeErrorFragment
                                .instance(throwable.title, throwable.description)
                                .show(childFragmentManager)
                        } else {
                            ErrorDisplayUtils.displayError(this@EnterPromocodeDialog, resource.throwable)
                        }
                    }

                    else -> Unit
                }
            }

            // Each new keyboard model replaces the shown one, installs a fresh listener bound to
            // it and moves focus back to the letter keys.
            keyboardStateLive.observe(viewLifecycleOwner) { keyboardModel ->
                view.findViewById<RusEngKeyboardView>(R.id.dialogCommonRusEngKeyboardView)
                    .apply {
                        keyboard = keyboardModel
                        visibility = View.VISIBLE
                        setListener(PromocodeKeyboardListener(this@EnterPromocodeDialog, keyboardModel))
                        findViewById<KeyboardView>(R.id.voiceKeyboardView)?.isInvisible = false
                        findViewById<KeyboardView>(R.id.doneKeyboardView)?.isInvisible = false
                        setLanguage(true)
                        findViewById<KeyboardView>(R.id.letterKeyboardView).focusKeyOrDefault()
                    }
            }
        }
    }

    /**
     * Appends symbol, or drops the last character and ignores symbol. "AB" with "C" gives "ABC",
     * "AB" on delete gives "A", and maxOf keeps an empty string empty instead of taking
     * substring(0, -1).
     */
    fun editText(text: String, isAppend: Boolean, symbol: String): String {
        val textBuilder = StringBuilder(text)
        return if (isAppend) textBuilder.append(symbol).toString()
        else textBuilder.substring(0, maxOf(0, textBuilder.length - 1))

    }

    /**
     * The result of this request arrives through activationResult, which the observer above
     * handles.
     */
    override fun performAction() {
        (callback as EnterPromocodeViewModel).activatePromocode(inputText)
    }

    companion object
}
