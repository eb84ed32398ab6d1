/*
 * Builds the settings support screen. It obtains SettingsSupportViewModel in onAttach and wires
 * the country selector, text fields and terms link to it in onViewCreated. The selector takes its
 * values from a string array resource and passes the picked value to setNewOperator. The
 * countryInfo, title and countryCode LiveData feed the selector, the ID field and the subtitle
 * through observers tied to the view lifecycle. The app version and TV model texts are read once,
 * when the view is created.
 */
package feature.settings.tv.support

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.di.AppScopes
import ru.fenvinor.core.fragment.BaseFragment
import ru.fenvinor.feature.settings.tv.presentation.support.SettingsSupportViewModel
import ru.fenvinor.ui.tv.widget.fieldvalue.FieldAndValueView
import ru.fenvinor.ui.tv.widget.fieldvalue.FieldAndValuesSelectorView
import tv.fenvinor.androidtv.R

class SupportFragment : BaseFragment(R.layout.fragment_settings_support) {

    private lateinit var viewModel: SettingsSupportViewModel

    /**
     * Creating the view model here means it already exists when onViewCreated reads it. Its
     * factory comes from the settings menu internal scope.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = ViewModelProvider(
            this,
            AppScopes.SETTINGS_MENU_INTERNAL_SCOPE.getScope().getInstance(ViewModelProvider.Factory::class.java, null)
        )[SettingsSupportViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val supportYourCountry = requireView().findViewById<FieldAndValuesSelectorView>(R.id.supportYourCountry)
        val countryList = supportYourCountry.resources.getStringArray(R.array.settings_available_country).toList()
        supportYourCountry.run {
            values = countryList
            // The chosen value is forwarded to setNewOperator along with the context.
            onValueSelectedListener = { value ->
                viewModel.setNewOperator(requireContext(), value)
            }
        }
        // Observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and are not stacked up if the view is recreated.
        viewModel.countryInfo.observe(
            viewLifecycleOwner, SupportCountryObserver(
                supportYourCountry
            )
        )
        viewModel.title.observe(viewLifecycleOwner) {
            requireView().findViewById<FieldAndValueView>(R.id.supportIdNumber).valueText = it
        }
        requireView().findViewById<FieldAndValueView>(R.id.supportTOS).apply {
            setOnClickListener {
                viewModel.openTermsOfUse()
            }
        }
        requireView().findViewById<FieldAndValueView>(R.id.supportAppVersion)
            .valueText = viewModel.defaultTitle
        requireView().findViewById<FieldAndValueView>(R.id.supportModelTv)
            .valueText = viewModel.deviceModel
        viewModel.countryCode.observe(viewLifecycleOwner, SupportSubtitleObserver(viewModel, this))

        // When the root view gains focus, it hands focus to the country selector.
        view.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                requireView().findViewById<FieldAndValuesSelectorView>(R.id.supportYourCountry).requestFocus()
            }
        }
    }

    companion object

}
