package app.navigation

import app.nav.fragment.LandingNavigation
import app.nav.fragment.StoreHolder
import app.activation.PurchaseScreenProvider
import app.di.AppScopes
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.fenvinor.feature.settings.tv.api.SettingsMediatorImpl

class TermsNavigation(router: LandingNavigation) : StoreHolder(router) {

    /**
     * The cast assumes SettingsMediator resolves to SettingsMediatorImpl in the root scope, or a
     * ClassCastException follows when the screen is built.
     */
    val termsOfUseScreen = FragmentScreen(
        TERMS_OF_USE_SCREEN_NAME,
        fragmentCreator = {
            (AppScopes.ROOT_SCOPE.getScope().getInstance(PurchaseScreenProvider::class.java) as SettingsMediatorImpl)
                .api.createPurchaseFragment()
        }
    )

    companion object {
        private const val TERMS_OF_USE_SCREEN_NAME = "TERMS_OF_USE_SCREEN_NAME"
    }

}
