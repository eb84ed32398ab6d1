/*
 * Shows the signed-in account's details and wires the three account buttons to a view model taken
 * from the settings menu scope. The view model is fetched in onAttach, before any view exists.
 * onViewCreated then observes the state, status and phone-change streams against the view
 * lifecycle, and render writes each state into the text views. performAction, from ErrorAction,
 * retries through the view model.
 */
package app.tv.settings.account

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.activation.ActivationState
import app.activation.phone.CodeSentFlag
import app.core.feature.settings.tv.presentation.account.state.AccountState
import app.core.viewmodel.rx.LiveEvent
import app.di.AppScopes
import app.settings.tv.binding.TvFeatureImpl
import app.ui.error.api.ErrorAction
import ru.fenvinor.core.fragment.BaseFragment
import ru.fenvinor.feature.settings.tv.presentation.account.SettingsAccountViewModel
import ru.fenvinor.ui.tv.widget.okkoButton.OkkoButton
import tv.fenvinor.androidtv.R
import unnamed.SettingsClickListener

/**
 * The settings ACCOUNT section: the user's phone, e-mail, account id and connected devices, with
 * buttons to connect a device by QR code, to change the phone and to log out.
 */
class SettingsAccountFragment : BaseFragment(R.layout.fragment_settings_account), ErrorAction {

    /**
     * Set in onAttach. Reading it any earlier, including through getViewModel, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: SettingsAccountViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The factory comes from the settings menu scope. A provider keyed to this fragment
        // returns the same view model across configuration changes.
        viewModel = ViewModelProvider(
            this,
            AppScopes.SETTINGS_MENU_INTERNAL_SCOPE.getScope().getInstance(ViewModelProvider.Factory::class.java, null)
        )[SettingsAccountViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.accountState.observe(viewLifecycleOwner, ::render)
        // One handler serves both the loading stream and the UI event stream.
        val statusEvents = StatusEventHandler(this)
        viewModel.loadingEvents.observe(viewLifecycleOwner) { statusEvents.invoke(it) }
        viewModel.getUiEvents().observe(viewLifecycleOwner) { statusEvents.invoke(it) }
        viewModel.changePerformer.changeEvents.observe(viewLifecycleOwner, ::openPhoneChange)
        // The confirm dialog raises this signal; the logout itself runs here.
        AppScopes.SETTINGS_MENU_INTERNAL_SCOPE.getScope().getInstance(CodeSentFlag::class.java)
            .observe(viewLifecycleOwner) { viewModel.logOut() }

        view.findViewById<OkkoButton>(R.id.settingAccountConnectDevices).setOnClickListener(SettingsClickListener(0, this))
        view.findViewById<OkkoButton>(R.id.settingAccountChangePhone).setOnClickListener(SettingsClickListener(1, this))
        view.findViewById<OkkoButton>(R.id.settingAccountLogout).setOnClickListener(SettingsClickListener(2, this))
    }

    /**
     * Returns null while the fragment has no view, so a caller that runs after the view is
     * destroyed does nothing.
     */
    fun findChildView(id: Int): View? = view?.findViewById(id)

    private fun render(state: AccountState) {
        // A null phone, e-mail or id is shown as empty text, and a null device count as 0, so each
        // format string always gets an argument. A view missing from the layout is skipped.
        findChildView(R.id.settingAccountPhone)?.let { (it as TextView).text = getString(R.string.settings_account_phone, state.phone.orEmpty()) }
        findChildView(R.id.settingAccountEmail)?.let { (it as TextView).text = getString(R.string.settings_account_email, state.email.orEmpty()) }
        findChildView(R.id.settingAccountId)?.let { (it as TextView).text = getString(R.string.settings_account_id, state.accountId.orEmpty()) }
        findChildView(R.id.settingAccountDevices)?.let {
            (it as TextView).text = getString(R.string.settings_account_devices, state.connectedDevicesCount ?: 0)
        }
        // Only an account that may sign out on this device gets the logout button.
        findChildView(R.id.settingAccountLogout)?.visibility = if (state is AccountState.Logout) View.VISIBLE else View.GONE
    }

    /**
     * Shows what getPurchaseDetails returns for this state in the child fragment manager, so it
     * lives and goes with this fragment.
     */
    private fun openPhoneChange(state: ActivationState) {
        TvFeatureImpl().getPurchaseDetails(state).show(childFragmentManager)
    }

    override fun performAction() {
        viewModel.retry()
    }

    /**
     * JvmStatic gives Java callers a static getViewModel(fragment).
     */
    companion object SettingsAccountFragmentCompanion {
        @JvmStatic
        fun getViewModel(fragment: SettingsAccountFragment): SettingsAccountViewModel = fragment.viewModel
    }
}
