/*
 * Logout settings screen: its button opens LogoutConfirmDialog, and it watches two sources. One is
 * the scope's CodeSentFlag, handled by LogoutStateObserver. The other is the loading events of the
 * view model's logoutPerformer, which drive the button state and error display. The fragment is
 * also the ErrorAction passed to ErrorDisplayUtils, which is how performAction is reached.
 */
package app.settings.logout

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.activation.phone.CodeSentFlag
import app.core.viewmodel.rx.LiveEvent
import app.di.AppScopes
import app.ui.error.api.ErrorAction
import app.ui.error.display.ErrorDisplayUtils
import ru.fenvinor.core.fragment.BaseFragment
import ru.fenvinor.feature.settings.tv.presentation.logout.SettingsLogoutViewModel
import ru.fenvinor.ui.tv.widget.okkoButton.OkkoButton
import tv.fenvinor.androidtv.R

class SettingsLogoutFragment : BaseFragment(R.layout.fragment_settings_logout), ErrorAction {

    lateinit var viewModel: SettingsLogoutViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The factory comes from the settings-menu scope, and the view model is set on attach, so
        // it exists before onViewCreated subscribes to its events.
        viewModel = ViewModelProvider(this, AppScopes.SETTINGS_MENU_INTERNAL_SCOPE.getScope().getInstance(ViewModelProvider.Factory::class.java, null))[SettingsLogoutViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both subscriptions use viewLifecycleOwner, so they stop when the view is destroyed. The
        // confirm dialog sets this flag.
        AppScopes.SETTINGS_MENU_INTERNAL_SCOPE.getScope().getInstance(CodeSentFlag::class.java).observe(
            viewLifecycleOwner,
            LogoutStateObserver<Boolean>(this)
        )
        viewModel.logoutPerformer.loadingEvents.observe(viewLifecycleOwner, ::renderLoadingState)

        requireView().findViewById<OkkoButton>(R.id.settingsLogoutButton).setOnClickListener {
            LogoutConfirmDialog.newInstance(
                getString(R.string.settings_logout_dialog_title),
                getString(R.string.settings_logout_are_you_sure)
            ).show(childFragmentManager)
        }
    }

    override fun performAction() {
        viewModel.logoutPerformer.retry()
    }

    /**
     * While the logout runs its button is disabled; an error is shown over the screen, whose
     * action retries (performAction).
     */
    private fun renderLoadingState(event: LiveEvent) {
        // Every event other than LoadingEvent re-enables the button, error events included, so the
        // user can tap again after a failure.
        requireView().findViewById<OkkoButton>(R.id.settingsLogoutButton).isEnabled = event !is LiveEvent.LoadingEvent
        if (event is LiveEvent.ErrorEvent) {
            ErrorDisplayUtils.displayError(this, event.throwable)
        }
    }
}
