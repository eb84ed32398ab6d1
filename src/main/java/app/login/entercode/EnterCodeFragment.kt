/*
 * Screen where the user types the received code on an on-screen digit keyboard, with a
 * LoginViewModel shared through the activity. onAttach must run before onViewCreated, which wires
 * the keyboard, code input and back button to the view model and fills texts from its values. The
 * codeState observer toggles the progress bar and the input while loading. It sends errors to the
 * view model, to a generic error display or to an EnterCodeErrorFragment dialog.
 */
package app.login.entercode

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.core.viewmodel.rx.LiveEvent
import app.error.screen.ScreenException
import app.image.loader.formatPhone as formatPhoneNumber
import app.login.module.ScopeProvider
import app.ui.error.api.ErrorAction
import app.ui.error.display.ErrorDisplayUtils
import java.io.IOException
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import ru.fenvinor.core.fragment.BaseFragment
import ru.fenvinor.feature.login.tv.presentation.LoginViewModel
import ru.fenvinor.sdk.domain.exception.ScreenApiStatusException
import ru.fenvinor.ui.common.views.DigitsInputCompoundView
import ru.fenvinor.ui.tv.keyboard.ui.compoundViews.KeyboardView
import ru.fenvinor.ui.tv.widget.okkoButton.OkkoButton
import ru.fenvinor.ui.widget.okkoProgressBar.OkkoProgressBar
import tv.fenvinor.androidtv.R

class EnterCodeFragment : BaseFragment(R.layout.fragment_enter_code), ErrorAction {

    lateinit var viewModel: LoginViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val scope = ScopeProvider.INSTANCE.provideScope()
        val factory = scope.getInstance(ViewModelProvider.Factory::class.java, null)

        // Keyed to requireActivity(), so fragments of the same activity using this factory get the
        // same LoginViewModel; viewModel is lateinit and is read in onViewCreated, so attach must
        // happen first.
        viewModel = ViewModelProvider(requireActivity(), factory).get(LoginViewModel::class.java)
    }

    /**
     * Back is always reported as handled (true) and instead asks the view model for the phone
     * screen, the same action as the back button.
     */
    override fun handleUnhandledBack() = true.also {
        viewModel.openPhoneScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observed with viewLifecycleOwner, so the observer, which calls requireView(), is only
        // invoked while the view exists.
        viewModel.codeState.observe(viewLifecycleOwner, stateObserver)

        // Keyboard init and setup
        requireView().findViewById<KeyboardView>(R.id.loginKeyboardView).apply {
            setKeyboard(viewModel.keyboardProvider.loadEditDigitsKeyboard())
            requestFocus()
            // Key presses go to a KeyInputHandler built with this fragment.
            setOnKeyClickListener(KeyInputHandler(this@EnterCodeFragment))
        }

        // Code input init and setup
        requireView().findViewById<DigitsInputCompoundView>(R.id.loginCodeInput).apply {
            // Each edit is reported to onCodeChanged, and onCodeFilled is called when the input
            // signals that fill-up has finished.
            setOnTextChanged(viewModel::onCodeChanged)
            setOnFillUpFinished(viewModel::onCodeFilled)
        }
        requireView().findViewById<OkkoButton>(R.id.loginBackButton).apply {
            setOnClickListener { viewModel.openPhoneScreen() }
            onFocusChangeListener = FocusHighlightListener.INSTANCE
        }

        // Setup the tech contacts section
        requireView().findViewById<TextView>(R.id.loginTechContactsText).text = String.format(
            getString(R.string.login_tech_support),
            viewModel.callCenterPhone
        )

        // Setup enter code description
        requireView().findViewById<TextView>(R.id.loginPhoneCodeDescription).text =
            String.format(
                getString(R.string.login_enter_code_description),
                viewModel.phoneNumber.value.orEmpty().formatPhoneNumber()
            )

        // Setup terms text view
        requireView().findViewById<TextView>(R.id.loginTermsTextView).text = String.format(
            getString(R.string.global_privacy_policy_acceptance_for_registration),
            viewModel.configModel.privacyPolicyUrl
        )
    }

    /**
     * Kept as a property, so there is one Observer instance per fragment. During a LoadingEvent it
     * shows the progress bar, disables the code input and hides the keyboard. Any other state
     * reverses all three.
     */
    val stateObserver = Observer<LiveEvent> { state ->
        requireView().findViewById<OkkoProgressBar>(R.id.loginProgressBar).visibility =
            if (state is LiveEvent.LoadingEvent) {
                View.VISIBLE
            } else {
                View.GONE
            }

        requireView().findViewById<DigitsInputCompoundView>(R.id.loginCodeInput).isEnabled =
            state !is LiveEvent.LoadingEvent

        // INVISIBLE rather than GONE keeps the keyboard's space in the layout while loading.
        requireView().findViewById<KeyboardView>(R.id.loginKeyboardView).visibility =
            if (state is LiveEvent.LoadingEvent) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }

        // Error handling
        (state as? LiveEvent.ErrorEvent)?.run {
            // Status 118 from the screen API is handed over to the view model
            if ((this.throwable as? ScreenException)?.cause is ScreenApiStatusException &&
                ((this.throwable as ScreenException).cause as ScreenApiStatusException).statusCode == 118
            ) {
                // Only reached when the throwable is a ScreenException wrapping a
                // ScreenApiStatusException with statusCode 118; the unwrapped exception is passed
                // on, and no dialog or error display follows.
                viewModel.onScreenApiStatusError(
                    (this.throwable as ScreenException).cause as ScreenApiStatusException
                )
            } else if ((this.throwable as? ScreenException)?.cause is IOException) {
                // The fragment is passed as the host, and it implements ErrorAction.
                ErrorDisplayUtils.displayError(this@EnterCodeFragment, this.throwable as ScreenException)
            } else {
                // Every other error goes to the dialog, including a throwable that is not a
                // ScreenException and a status exception with a code other than 118.
                val title = getString((R.string.global_error_enter_code))
                val message = getString(R.string.global_error_enter_description)
                val supportMessage = String.format(
                    getString(R.string.global_support_text),
                    viewModel.callCenterPhone,
                    viewModel.callCenterLink
                )
                // A new dialog gets title, description and a support footer filled with the
                // call-center phone and link before it is shown.
                val footer = EnterCodeErrorFragment().apply {
                    this.title = title
                    this.description = message
                    this.footer = supportMessage
                }
                // Shown through childFragmentManager, so the dialog belongs to this fragment.
                footer.show(childFragmentManager)
            }
        }
    }

    /**
     * ErrorAction callback that retries through the view model.
     */
    override fun performAction() {
        viewModel.retry()
    }

    companion object
}
