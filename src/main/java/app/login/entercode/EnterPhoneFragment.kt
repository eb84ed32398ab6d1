/*
 * Phone-entry login screen where an on-screen digit keyboard types into a masked phone field and a
 * submit button hands off to PhoneSubmitClickListener. The LoginViewModel's phoneState drives the
 * UI. The view model is fetched in onAttach, which runs before onViewCreated reads it. Each state
 * event toggles the progress bar and the inputs, then routes errors to inline text, to
 * ErrorDisplayUtils or to ErrorDialogFragment.
 */
package app.login.entercode

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.core.viewmodel.rx.LiveEvent
import app.error.screen.ScreenException
import app.login.module.ScopeProvider
import app.ui.error.api.ErrorAction
import app.ui.error.display.ErrorDisplayUtils
import app.ui.phone.mask.PhoneTextWatcher
import java.io.IOException
import ru.fenvinor.core.fragment.BaseFragment
import ru.fenvinor.feature.login.tv.presentation.LoginViewModel
import ru.fenvinor.sdk.domain.exception.IncorrectPhoneNumberException
import ru.fenvinor.sdk.domain.exception.ScreenApiStatusException
import ru.fenvinor.ui.tv.keyboard.ui.compoundViews.KeyboardView
import ru.fenvinor.ui.widget.okkoProgressBar.OkkoProgressBar
import tv.fenvinor.androidtv.R

internal class EnterPhoneFragment :
    BaseFragment(R.layout.fragment_enter_phone),
    ErrorAction {
    /**
     * The ViewModelProvider is keyed on the activity, so fragments of the same activity that
     * request LoginViewModel from it share one instance.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel =
            ViewModelProvider(
                requireActivity(),
                ScopeProvider.INSTANCE.provideScope()
                    .getInstance(ViewModelProvider.Factory::class.java, null),
            ).get(LoginViewModel::class.java)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with viewLifecycleOwner, so events reach loginStateObserver only while the view
        // exists, which its requireView calls depend on.
        viewModel.phoneState.observe(viewLifecycleOwner, loginStateObserver)
        (requireView().findViewById<KeyboardView>(R.id.loginKeyboardView)).apply {
            setKeyboard(viewModel.keyboardProvider.loadEditDigitsKeyboard())
            setupWithEditText(requireView().findViewById(R.id.loginPhoneEditText))
            requestFocus()
            setOnCancelClickListener {
                // Keyboard cancel is sent through the activity's back handling rather than handled
                // here.
                requireActivity().onBackPressed()
            }
        }
        requireView().findViewById<Button>(R.id.loginAcceptPhone).setOnClickListener(
            PhoneSubmitClickListener(this),
        )
        // The mask watcher shows the inline error text when it blocks input and hides it when
        // input is unlocked.
        requireView().findViewById<EditText>(R.id.loginPhoneEditText).apply {
            addTextChangedListener(
                PhoneTextWatcher(
                    editText = requireView().findViewById(R.id.loginPhoneEditText),
                    blockEnterListener = {
                        requireView().findViewById<TextView>(R.id.loginPhoneErrorText).visibility = View.VISIBLE
                    },
                    maxLengthListener = {},
                    unlockEnterListener = {
                        requireView().findViewById<TextView>(R.id.loginPhoneErrorText).visibility = View.GONE
                    },
                ),
            )
            // Runs after the watcher is attached, so the watcher also receives this initial "+".
            setText(SpannableStringBuilder("+"))
        }
        // The format placeholders are filled with the view model's call-centre phone and the
        // configured privacy-policy URL.
        requireView().findViewById<TextView>(R.id.loginTechContactsText).text =
            String.format(getString(R.string.login_tech_support), viewModel.callCenterPhone)
        val screenPolicyString =
            getString(R.string.global_privacy_policy_acceptance_for_registration)
        requireView().findViewById<TextView>(R.id.loginTermsTextView).text =
            String.format(screenPolicyString, viewModel.configModel.privacyPolicyUrl)
    }

    /**
     * The fragment passes itself as the ErrorAction to ErrorDisplayUtils.displayError, so this
     * action leads to the view model's retry.
     */
    override fun performAction() {
        viewModel.retry()
    }

    override fun handleUnhandledBack(): Boolean {
        return true
    }

    companion object

    /**
     * Runs on every phoneState event. A LoadingEvent shows progress and disables input. Any other
     * event restores input, and only an ErrorEvent adds error output.
     */
    private val loginStateObserver: Observer<LiveEvent> =
        Observer {
            requireView().findViewById<OkkoProgressBar>(R.id.loginProgressBar).visibility =
                if (it is LiveEvent.LoadingEvent) View.VISIBLE else View.GONE
            requireView().findViewById<Button>(R.id.loginAcceptPhone).isEnabled =
                it !is LiveEvent.LoadingEvent
            requireView().findViewById<EditText>(R.id.loginPhoneEditText).isEnabled =
                it !is LiveEvent.LoadingEvent
            // INVISIBLE rather than GONE, so the keyboard keeps its layout space while loading.
            requireView().findViewById<KeyboardView>(R.id.loginKeyboardView).visibility =
                if (it is LiveEvent.LoadingEvent) View.INVISIBLE else View.VISIBLE
            // Clears any stale inline error first, so only the branches below can show it again.
            requireView().findViewById<TextView>(R.id.loginPhoneErrorText).visibility = View.GONE
            when (it) {
                is LiveEvent.ErrorEvent -> {
                    // Only errors wrapped in ScreenException carry a cause that is checked below;
                    // other throwables fall through to the dialog.
                    val screenException = it.throwable as? ScreenException
                    val screenApiStatusException = screenException?.cause as? ScreenApiStatusException
                    // The phone-number check uses the throwable itself. For example,
                    // IncorrectPhoneNumberException shows the too-short text. A ScreenException
                    // with status 118 shows that status's text. An IOException cause goes to
                    // ErrorDisplayUtils. Anything else opens the dialog.
                    when (it.throwable) {
                        is IncorrectPhoneNumberException ->
                            requireView().findViewById<TextView>(R.id.loginPhoneErrorText).apply {
                                text =
                                    getString(R.string.phone_checker_add_error_number_too_short)
                                visibility = View.VISIBLE
                            }

                        else -> {
                            // Status 118 has its own inline message
                            if (screenApiStatusException != null &&
                                screenApiStatusException.statusCode == 118
                            ) {
                                requireView().findViewById<TextView>(R.id.loginPhoneErrorText).apply {
                                    text =
                                        getString(R.string.screen_api_error_code_118_error_description)
                                    visibility = View.VISIBLE
                                }
                            } else {
                                if (screenException?.cause is IOException) {
                                    ErrorDisplayUtils.displayError(this, screenException)
                                } else {
                                    // Shown through childFragmentManager, so the dialog belongs to
                                    // this fragment; its footer is filled with the call-centre
                                    // phone and link.
                                    ErrorDialogFragment.newInstance(
                                        getString(R.string.global_error_enter_phone),
                                        getString(R.string.global_error_enter_description),
                                        String.format(
                                            getString(R.string.global_support_text),
                                            viewModel.callCenterPhone,
                                            viewModel.callCenterLink,
                                        ),
                                    ).show(childFragmentManager)
                                }
                            }
                        }
                    }
                }

                else -> {}
            }
        }

    /**
     * Set in onAttach; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: LoginViewModel
}
