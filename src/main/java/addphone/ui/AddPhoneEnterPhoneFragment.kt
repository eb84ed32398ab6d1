/*
 * Shows the dialog where the user types a phone number for an activation, and reports the outcome
 * through a view model shared with the keyboard. onAttach builds the view model from the settings
 * scope and keeps it as keyboardCallback, and the other methods cast it back, so none of them
 * works before attach. onViewCreated picks the title, message, footer and phone from the
 * activation type. It wires Continue to performAction and both cancel paths to onCancel, then
 * follows sendResult to dismiss the dialog, show an error or toggle loading.
 */
package addphone.ui

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.error.screen.ScreenException
import app.dialogs.base.BaseDialogFragment
import app.ui.error.api.ErrorAction
import app.ui.error.display.ErrorDisplayUtils
import app.fragment.args.BundleArgumentDelegate
import app.core.viewmodel.rx.Resource
import app.ui.text.setTextOrGone
import app.di.AppScopes
import app.activation.ActivationState
import x0.a.q.n.b.c.f.purchase.PromoContent
import settings.payments.phone.result.PhoneChangeResult
import tv.fenvinor.androidtv.R
import ru.fenvinor.feature.settings.tv.presentation.payments.dialogs.AddPhoneEnterPhoneViewModel
import ru.fenvinor.ui.tv.keyboard.ui.compoundViews.KeyboardView
import ru.fenvinor.ui.widget.okkoProgressBar.OkkoProgressBar
import java.io.IOException
import java.io.Serializable

class AddPhoneEnterPhoneFragment : BaseDialogFragment(), ErrorAction {
    companion object {
        /**
         * Both values go into the arguments bundle through the delegates below rather than plain
         * fields, so a fragment recreated by the system reads back the same type and error.
         */
        fun newInstance(type: ActivationState, error: String?): AddPhoneEnterPhoneFragment {
            return AddPhoneEnterPhoneFragment().apply {
                this.type = type
                this.error = error
            }
        }
    }

    private val typeDelegate = BundleArgumentDelegate<ActivationState>(
        { name -> get(name) },
        { name, value -> putSerializable(name, value as Serializable) }
    )
    private var type by typeDelegate

    /**
     * The error is optional: null is stored as is, and later means the error view is left
     * untouched.
     */
    private val errorDelegate = BundleArgumentDelegate<String?>(
        { name -> get(name) },
        { name, value -> putSerializable(name, value as Serializable?) }
    )
    private var error by errorDelegate

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val scope = AppScopes.SETTINGS_MENU_INTERNAL_SCOPE.getScope()
        val viewModelFactory = scope.getInstance(ViewModelProvider.Factory::class.java)
        viewModelFactory.let {
            val viewModel =
                ViewModelProvider(this, viewModelFactory).get(AddPhoneEnterPhoneViewModel::class.java)
            // The view model is held only through keyboardCallback, so onCancel, performAction and
            // onViewCreated each cast it back to AddPhoneEnterPhoneViewModel.
            keyboardCallback = viewModel
        }
    }

    /**
     * Reached from the dialog's own cancel, the Cancel button and the keyboard's cancel key. It
     * only offers Cancelled to the view model's dialogsCallback and does not dismiss the dialog
     * here.
     */
    override fun onCancel(dialog: DialogInterface) {
        (keyboardCallback as AddPhoneEnterPhoneViewModel).dialogsCallback.offer(PhoneChangeResult.Cancelled)
    }

    /**
     * Run by the Continue button, and also the ErrorAction method of the object handed to
     * ErrorDisplayUtils below. Either way, the phone goes to onPhoneContinueClick.
     */
    override fun performAction() {
        (keyboardCallback as AddPhoneEnterPhoneViewModel).apply {
            onPhoneContinueClick(phone)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (keyboardCallback as AddPhoneEnterPhoneViewModel).apply {
            // The view model gets the type before the texts below are chosen from it.
            this.type = this@AddPhoneEnterPhoneFragment.type
            // Example: ActivatePromocode with no phone gives the promocode title, an empty-line
            // message, an empty phone and the privacy policy footer. Only ActivateSport links the
            // sport terms instead. The else branch reads the phone null-safely, so a missing type
            // also yields an empty phone.
            val contactMessage = when (val type = type) {
                is ActivationState.ActivateSport -> {
                    contactResourceRepository.run {
                        PromoContent.ContactMessage(
                            getString(R.string.settings_activate_subscription_title),
                            getString(R.string.settings_activate_subscription_message),
                            type.phone ?: "",
                            getFormattedString(
                                R.string.global_privacy_policy_acceptance,
                                configModel.sportTermsWebUrl
                            )
                        )
                    }
                }
                is ActivationState.ActivatePromocode -> {
                    contactResourceRepository.run {
                        PromoContent.ContactMessage(
                            getString(R.string.settings_activate_promocode_title),
                            getString(R.string.global_empty_line),
                            type.phone ?: "",
                            getFormattedString(
                                R.string.global_privacy_policy_acceptance,
                                configModel.privacyPolicyUrl
                            )
                        )
                    }
                }
                else -> {
                    contactResourceRepository.run {
                        PromoContent.ContactMessage(
                            getString(R.string.settings_phone_title),
                            getString(R.string.settings_phone_message),
                            type?.phone ?: "",
                            getFormattedString(
                                R.string.global_privacy_policy_acceptance,
                                configModel.privacyPolicyUrl
                            )
                        )
                    }
                }
            }

            // The texts are set before super.onViewCreated, while the error, buttons and keyboard
            // are wired after it, where they look up views inside the created dialog.
            setTitleText(contactMessage.title)
            setMessageText(contactMessage.message)
            footerText = contactMessage.footer
            phoneText = contactMessage.phone

            super.onViewCreated(view, savedInstanceState)

            // An error passed to newInstance is shown as soon as the view exists; a null error
            // leaves the error view as it is.
            error?.let {
                getView()?.findViewById<TextView>(errorViewId)?.setTextOrGone(it)
            }

            setButtons(
                getString(R.string.global_continue) to {
                    performAction()
                },
                getString(R.string.global_cancel) to {
                    onCancel(requireDialog())
                }
            )

            requireView(). findViewById<KeyboardView>(R.id.dialogCommonKeyboardView)
                .setOnCancelClickListener { onCancel(requireDialog()) }

            setupKeyboard()

            sendResult.observe(this@AddPhoneEnterPhoneFragment) { result ->
                when (result) {
                    is Resource.Complete -> {
                        dismiss()
                    }
                    is Resource.Error -> {
                        // A ScreenException caused by an IOException goes to the shared error
                        // display, with this fragment as its ErrorAction. Any other
                        // ScreenException shows its own title, and every other throwable shows the
                        // generic unknown-error text.
                        when (val error = result.throwable) {
                            is ScreenException -> {
                                if (error.cause is IOException) {
                                    ErrorDisplayUtils.displayError(this@AddPhoneEnterPhoneFragment, error)
                                } else {
                                    showError(error.title, true)
                                }
                            }
                            else -> {
                                showError(getString(R.string.global_error_unknown), true)
                            }
                        }
                    }
                    else -> Unit
                }
                // Runs after every result. Loading shows the progress bar and disables the input
                // and buttons; Complete, Error or any other state hides the bar and enables them
                // again.
                val isLoading = result is Resource.Loading
                requireView().findViewById<OkkoProgressBar>(R.id.dialogPhoneLoadingView).isVisible = isLoading
                getView()?.findViewById<EditText>(inputViewId)?.isEnabled = !isLoading
                setButtonsEnabled(!isLoading)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
