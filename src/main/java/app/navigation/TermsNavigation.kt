package app.navigation

import app.nav.fragment.LandingNavigation
import app.nav.fragment.StoreHolder
import media.app.feature.api.mediator.settings.SettingsMediator
import media.app.tv.di.DiScopes
import r3.b.a.a.k.d
import ru.fenvinor.feature.settings.tv.api.SettingsMediatorImpl

class TermsNavigation(router: LandingNavigation) : StoreHolder(router) {

    /**
     * The cast assumes SettingsMediator resolves to SettingsMediatorImpl in the root scope, or a
     * ClassCastException follows when the screen is built.
     */
    val termsOfUseScreen = d(
        TERMS_OF_USE_SCREEN_NAME,
        {
            (DiScopes.ROOT_SCOPE.getScope().getInstance(SettingsMediator::class.java) as SettingsMediatorImpl)
                .screenFactory.createTermsOfUseScreen()
        }
    )

    companion object {
        private const val TERMS_OF_USE_SCREEN_NAME = "TERMS_OF_USE_SCREEN_NAME"
    }

}
