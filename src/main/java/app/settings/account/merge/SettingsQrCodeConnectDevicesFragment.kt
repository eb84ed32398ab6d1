package app.settings.account.merge

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.di.AppScopes
import app.dialogs.action.DialogActionListener
import ru.fenvinor.core.fragment.BaseFragment
import ru.fenvinor.feature.settings.tv.presentation.account.qrCodeMerge.SettingsQrCodeConnectDevicesViewModel
import ru.fenvinor.ui.tv.widget.okkoButton.OkkoButton
import tv.fenvinor.androidtv.R
import toothpick.Scope

class SettingsQrCodeConnectDevicesFragment : BaseFragment(R.layout.fragment_settings_qr_code_connect_devices),
    DialogActionListener {

    lateinit var viewModel: SettingsQrCodeConnectDevicesViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The factory comes from the settings scope, so the view model gets that scope's
        // dependencies.
        val scope: Scope = AppScopes.settingsScope.getScope()
        viewModel = ViewModelProvider(this, scope.getInstance(ViewModelProvider.Factory::class.java))
            .get(SettingsQrCodeConnectDevicesViewModel::class.java)

        val backBtn = requireView().findViewById<OkkoButton>(R.id.settingsQrCodeConnectDevicesBackButton)
        // Gives the back button initial focus for remote navigation.
        backBtn.requestFocus()
        backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed even
        // if the fragment stays.
        viewModel.state.observe(viewLifecycleOwner, QrCodeUiObserver(this))

        viewModel.mergeAccountsPerformer
            .pinCodeSignal
            .observe(viewLifecycleOwner, { status -> handleStatusEvent(status) })

        viewModel.mergeAccountsPerformer
            .coroutineScope
            .observe(viewLifecycleOwner)
    }

    /**
     * The back key is always consumed here, and the view model decides what happens.
     */
    override fun handleUnhandledBack(): Boolean {
        viewModel.onBackPressed()
        return true
    }

    /**
     * The dialog's action callback retries the merge.
     */
    override fun performAction() {
        viewModel.mergeAccountsPerformer.retry()
    }

    companion object
}
