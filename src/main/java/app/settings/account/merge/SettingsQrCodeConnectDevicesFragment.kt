/*
 * Shows the QR-code screen for merging accounts. On view creation it gets its view model through a
 * factory from the settings-menu Toothpick scope, then observes three view-model streams tied to
 * the view lifecycle. State goes through QrCodeUiObserver, and pin-code status toggles the
 * progress bar or shows an error. Back presses from the on-screen button and from the system both
 * go to the view model.
 */
package app.settings.account.merge

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.di.AppScopes
import app.core.viewmodel.rx.LiveEvent
import app.ui.error.api.ErrorAction
import app.ui.error.display.ErrorDisplayUtils
import ru.fenvinor.core.fragment.BaseFragment
import ru.fenvinor.feature.settings.tv.presentation.account.qrCodeMerge.SettingsQrCodeConnectDevicesViewModel
import ru.fenvinor.ui.tv.widget.okkoButton.OkkoButton
import tv.fenvinor.androidtv.R
import toothpick.Scope

class SettingsQrCodeConnectDevicesFragment : BaseFragment(R.layout.fragment_settings_qr_code_connect_devices),
    ErrorAction {

    lateinit var viewModel: SettingsQrCodeConnectDevicesViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val scope: Scope = AppScopes.SETTINGS_MENU_INTERNAL_SCOPE.getScope()
        // The factory is taken from that scope instead of being built here.
        viewModel = ViewModelProvider(this, scope.getInstance(ViewModelProvider.Factory::class.java))
            .get(SettingsQrCodeConnectDevicesViewModel::class.java)

        val backBtn = requireView().findViewById<OkkoButton>(R.id.settingsQrCodeConnectDevicesBackButton)
        // Focus goes to the back button first so the remote has a starting target.
        backBtn.requestFocus()
        backBtn.setOnClickListener {
            viewModel.onBackPressed()
        }

        viewModel.state.observe(viewLifecycleOwner, QrCodeUiObserver(this))

        viewModel.mergeAccountsPerformer
            .pinCodeSignal
            .observe(viewLifecycleOwner, { status -> handleStatusEvent(status) })

        viewModel.mergeAccountsPerformer
            .coroutineScope
            .observe(viewLifecycleOwner)
    }

    override fun handleUnhandledBack(): Boolean {
        viewModel.onBackPressed()
        // Returning true marks the back press as handled.
        return true
    }

    override fun performAction() {
        // Runs from the action on the error shown by handleStatusEvent, retrying through the
        // performer that the view model holds.
        viewModel.mergeAccountsPerformer.retry()
    }

    /**
     * The progress bar shows while the pin code loads; an error is shown over the screen, whose
     * action retries (performAction).
     */
    private fun handleStatusEvent(event: LiveEvent) {
        // Every event other than loading hides the bar, errors included, and the safe call skips
        // the update if no bar is found.
        requireView().findViewById<View>(R.id.settingsQrCodeConnectDevicesProgressBar)?.visibility =
            if (event is LiveEvent.LoadingEvent) View.VISIBLE else View.GONE
        if (event is LiveEvent.ErrorEvent) {
            ErrorDisplayUtils.displayError(this, event.throwable)
        }
    }

    companion object
}
