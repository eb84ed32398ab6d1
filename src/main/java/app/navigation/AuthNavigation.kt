package app.navigation

import app.nav.fragment.LandingNavigation
import app.nav.fragment.StoreHolder
import com.github.terrakok.cicerone.androidx.FragmentScreen
import unnamed.LoginMediatorSelector

class AuthNavigation(router: LandingNavigation) : StoreHolder(router) {

    private companion object {
        const val PHONE_SCREEN_NAME = "PHONE_SCREEN_NAME"
        const val CODE_SCREEN_NAME = "CODE_SCREEN_NAME"
    }

    /**
     * The phone screen uses the secondary selector and the code screen the primary one.
     */
    val authFragment = FragmentScreen(PHONE_SCREEN_NAME, fragmentCreator = LoginMediatorSelector.secondary)
    val fragmentCodeLogin = FragmentScreen(CODE_SCREEN_NAME, fragmentCreator = LoginMediatorSelector.primary)

}
