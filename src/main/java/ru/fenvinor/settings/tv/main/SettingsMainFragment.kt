/*
 * Builds the main TV settings screen with three selectors, a progress bar and an install-app
 * button that opens a QR dialog. Each selector gets its labels and reports the chosen position to
 * the view model. An observer turns the view model's value back into a position, so the screen
 * stays in sync both ways. All observers are bound to the view lifecycle, so they detach when the
 * view is destroyed. The view model must already be resolved in onAttach before onViewCreated
 * wires them.
 */
package ru.fenvinor.settings.tv.main

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModelProvider
import app.di.AppScopes
import app.ui.error.api.ErrorAction
import ru.fenvinor.core.fragment.BaseFragment
import ru.fenvinor.feature.settings.tv.presentation.main.SettingsMainViewModel
import ru.fenvinor.ui.tv.widget.fieldvalue.FieldAndValuesSelectorView
import tv.fenvinor.androidtv.R

class SettingsMainFragment : BaseFragment(R.layout.fragment_settings_main), ErrorAction {

    private lateinit var viewModel: SettingsMainViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This is resolved in onAttach so it exists before onViewCreated or performAction uses it.
        // The factory comes from the settings-menu internal scope.
        viewModel = ViewModelProvider(
            this,
            AppScopes.SETTINGS_MENU_INTERNAL_SCOPE.getScope().getInstance(ViewModelProvider.Factory::class.java, null)
        ).get(SettingsMainViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val continueWatch = requireView().findViewById<FieldAndValuesSelectorView>(R.id.settingsMainContinueWatch)
        continueWatch.values = continueWatch.resources.getStringArray(R.array.settings_state_continue).toList()
        // The chosen position is passed straight to setResumePolicy, so the order of
        // settings_state_continue must match the positions that ContinueWatchObserver selects.
        continueWatch.onValueSelectedListener = { position: Int -> viewModel.setResumePolicy(position) }
        viewModel.menuItems.observe(viewLifecycleOwner, ContinueWatchObserver(continueWatch))

        val matchResult = requireView().findViewById<FieldAndValuesSelectorView>(R.id.settingsMainMatchResult)
        matchResult.values = listOf(getString(R.string.global_dont_show), getString(R.string.global_show))
        // Position 1 is the "show" label, so choosing it passes true and choosing position 0
        // passes false.
        matchResult.onValueSelectedListener = { position: Int -> viewModel.setSportVisible(position == 1) }
        viewModel.sportVisible.observe(viewLifecycleOwner, MatchResultObserver(matchResult))

        val sport50Fps = requireView().findViewById<FieldAndValuesSelectorView>(R.id.settingsMain50FPS)
        sport50Fps.values = listOf(getString(R.string.global_no), getString(R.string.global_yes))
        // Position 1 is the "yes" label, so choosing it calls setSportHidden(true).
        sport50Fps.onValueSelectedListener = { position: Int -> viewModel.setSportHidden(position == 1) }
        viewModel.sportHidden.observe(viewLifecycleOwner, Fps50Observer(sport50Fps))

        viewModel.loadingEvents.observe(viewLifecycleOwner, ProgressObserver(this))

        // Here errorMessages carries the QR URL: the install-app button below writes into it, and
        // QrUrlObserver opens a dialog for each value.
        viewModel.errorMessages.observe(viewLifecycleOwner, QrUrlObserver(this))

        // When the root view gains focus, it passes focus on to the continue-watch selector.
        view.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                requireView().findViewById<FieldAndValuesSelectorView>(R.id.settingsMainContinueWatch).requestFocus()
            }
        }

        requireView()
            .findViewById<AppCompatButton>(R.id.settingsMainInstallApp)
            .setOnClickListener {
                // The click arrives on the main thread, so setting value directly is allowed.
                // LiveData notifies even when the URL is unchanged, so each press opens another
                // dialog.
                viewModel.errorMessages.value = viewModel.config.tvQrCodeUrl
            }
    }

    /**
     * Performing the error action reloads the settings through the view model.
     */
    override fun performAction() {
        viewModel.load()
    }

    companion object
}
