/*
 * Shows the terms of use in a web view and provides a back button. The view model comes from the
 * settings menu scope factory in onAttach. onViewCreated builds the page address from the config
 * server URL, the Russia country code and the config's tosEndpoint. It also wires the back button
 * to the terms router held in the settings feature's shared state.
 */
package feature.settings.tv.support

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.di.AppScopes
import app.tv.web.UrlInterceptWebViewClient
import app.settings.tv.binding.SettingsFeature
import ru.fenvinor.core.fragment.BaseFragment
import ru.fenvinor.feature.settings.tv.presentation.support.TermsOfUseViewModel
import ru.fenvinor.ui.tv.views.CommonWebView
import ru.fenvinor.ui.tv.widget.okkoButton.OkkoButton
import app.config.LogSettings
import app.content.card2.CountryCode
import tv.fenvinor.androidtv.R

class TermsOfUseFragment : BaseFragment(R.layout.fragment_settings_tos) {

    private lateinit var viewModel: TermsOfUseViewModel
    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = ViewModelProvider(
            this,
            AppScopes.SETTINGS_MENU_INTERNAL_SCOPE.getScope().getInstance(ViewModelProvider.Factory::class.java, null)
        )
            .get(TermsOfUseViewModel::class.java)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A background color of 0 is fully transparent in ARGB. JavaScript is enabled, and page
        // navigation goes through UrlInterceptWebViewClient.
        requireView().findViewById<CommonWebView>(R.id.tosWebView).apply {
            setBackgroundColor(0)
            settings.javaScriptEnabled = true
            webViewClient = UrlInterceptWebViewClient()
            // The URL is joined by plain concatenation with no separators added, so any slashes
            // must already be part of the pieces.
            loadUrl(LogSettings.configServerUrl + CountryCode.RUSSIA.code + viewModel.configModel.tosEndpoint)
        }

        requireView().findViewById<OkkoButton>(R.id.tosBackButton)
            .setOnClickListener {
                val navigation = (viewModel.dependencies as SettingsFeature)
                    .sharedStateLazy
                    .get()
                    .termsNavigation
                navigation
                    .router
                    .execute(com.github.terrakok.cicerone.BackTo(navigation.termsOfUseScreen), com.github.terrakok.cicerone.Back())
            }

    }

    /**
     * Returning false reports the back press as not handled by this fragment.
     */
    override fun handleUnhandledBack(): Boolean {
        return false
    }

    companion object
}
