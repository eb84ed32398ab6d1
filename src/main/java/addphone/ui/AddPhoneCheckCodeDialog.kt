/*
 * Runs the confirmation-code step of adding a phone: a keyboard dialog whose input, buttons and
 * cancel go to an AddPhoneCheckCodeViewModel from the settings-menu scope. onAttach gives the view
 * model the type and, when asked, starts resending the code. onViewCreated sets the texts, buttons
 * and keyboard, then observes loading, error and sendResult. Outcomes leave through the view
 * model's resultBus as PhoneChangeResult values (here Completed, Closed or Failure) before the
 * dialog closes.
 */
package addphone.ui

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.fragment.args.BundleArgumentDelegate
import app.di.AppScopes
import app.activation.ActivationState as AddPhoneType
import settings.payments.phone.result.PhoneChangeResult
import app.image.loader.formatPhone
import app.dialogs.base.BaseDialogFragment
import app.ui.dialog.KeyboardCallback
import kotlinx.coroutines.launch
import ru.fenvinor.feature.settings.tv.presentation.payments.dialogs.AddPhoneCheckCodeViewModel
import ru.fenvinor.ui.tv.keyboard.ui.compoundViews.KeyboardView
import tv.fenvinor.androidtv.R
import app.view.extensions.completeState
import java.io.Serializable
import timber.log.Timber
import app.core.viewmodel.rx.LiveEvent
import app.error.screen.ScreenException
import app.keyboard.assets.KeyboardAssetLoader
import ru.fenvinor.sdk.domain.exception.ScreenApiStatusException

internal class AddPhoneCheckCodeDialog : BaseDialogFragment(), KeyboardCallback {

    /**
     * A var so that newInstance can write it into the arguments before the fragment is shown.
     */
    private var type: AddPhoneType by BundleArgumentDelegate(
        { name -> get(name) },
        { name, value -> putSerializable(name, value as Serializable) }
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val scope = AppScopes.SETTINGS_MENU_INTERNAL_SCOPE.getScope()
        val model = ViewModelProvider(this, scope.getInstance(ViewModelProvider.Factory::class.java, null))
            .get(AddPhoneCheckCodeViewModel::class.java)
        val addPhoneType = type
        model.type = addPhoneType
        // The resend runs as a coroutine launched on the view model itself, so onAttach returns
        // without waiting for it.
        if (addPhoneType.isNeedRepeatSendCode) {
            model.launch {
                model.sendCode()
            }
        }
        viewModel = model
        // viewModel is the base class's field, which is why the handlers below cast it back to
        // AddPhoneCheckCodeViewModel. The same view model also receives the keyboard callbacks.
        keyboardCallback = model
    }

    override fun onFillUpFinished(result: String) = (viewModel as AddPhoneCheckCodeViewModel).onFillUpFinished(result)

    override fun getContent(): KeyboardAssetLoader = (viewModel as AddPhoneCheckCodeViewModel).getContent()

    /**
     * Clears the loading flag and offers Closed on the result bus; no dismiss call is made here.
     */
    override fun onCancel(dialog: DialogInterface) {
        val model = viewModel as AddPhoneCheckCodeViewModel
        model.loading.postValue(false)
        model.resultBus.offer(PhoneChangeResult.Closed)
    }

    override fun onRetry() {
        val model = viewModel as AddPhoneCheckCodeViewModel
        val loadError = model.loadError
        // Only a failed code check can be retried, and it is retried with the code that failed;
        // any other state is only logged.
        if (loadError is AddPhoneCheckCodeViewModel.LoadError.CheckCode) {
            model.checkCode(loadError.code)
        } else {
            Timber.e(IllegalStateException("Trying to retry with loadError = null"))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val model = viewModel as AddPhoneCheckCodeViewModel
        val title = getString(R.string.login_enter_code_title)
        this.title = title
        val description = getString(R.string.login_enter_code_description)
        // Puts the formatted phone into the description, or an empty string when the type has no
        // phone.
        this.description = String.format(description, type.phone?.formatPhone() ?: "")
        supportText = getString(R.string.global_support_text)
            .format(model.supportPhone, model.supportEmail)

        // Title, description and support text are assigned before this call, so they are already
        // set when the base onViewCreated runs.
        super.onViewCreated(view, savedInstanceState)

        addButtons(
            getString(R.string.global_continue) to {
                model.onContinueClick()
            },
            getString(R.string.login_change_number) to {
                model.onChangeNumberClick()
            },
            getString(R.string.global_cancellation) to {
                model.onCancelClick()
            }
        )

        // The keyboard's cancel cancels the dialog, which leads to onCancel; it does not call
        // onCancelClick.
        requireView().findViewById<KeyboardView>(R.id.dialogCommonKeyboardView).setOnCancelClickListener {
            requireDialog().cancel()
        }

        setupKeyboard()
        focusKeyboard()

        model.loading.observe(this) {
            showLoading(it)
        }
        model.error.observe(this) {
            showError(it)
        }
        // The phone set on the profile closes the code entry; a phone that another account has
        // goes back to the flow, any other refusal shows in the error line.
        model.sendResult.observe(this) { event ->
            showLoading(event is LiveEvent.LoadingEvent)
            when (event) {
                is LiveEvent.ClearEvent -> {
                    model.resultBus.offer(PhoneChangeResult.Completed)
                    dismiss()
                }
                is LiveEvent.ErrorEvent -> {
                    val error = event.throwable
                    // The status is read from the error's cause, not from the error itself. A 118
                    // status ends the dialog with Failure; other errors keep it open and show the
                    // ScreenException title or a generic unknown-error message.
                    if ((error.cause as? ScreenApiStatusException)?.statusCode == 118) {
                        model.resultBus.offer(PhoneChangeResult.Failure(error))
                        dismiss()
                    } else {
                        showError((error as? ScreenException)?.title ?: getString(R.string.global_error_unknown), true)
                    }
                }
                else -> Unit
            }
        }
    }

    companion object {
        /**
         * Builds the dialog with its type stored in the arguments, which is the form onAttach
         * reads it from.
         */
        fun newInstance(type: AddPhoneType): AddPhoneCheckCodeDialog =
            AddPhoneCheckCodeDialog().apply { this.type = type }
    }
}
