package app.navigation

import app.nav.fragment.LandingNavigation
import app.nav.fragment.StoreHolder
import app.login.di.LoginRouter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import unnamed.LoginMediatorSelector

class AuthNavigation(router: LandingNavigation) : StoreHolder(router), LoginRouter {

    private companion object {
        const val PHONE_SCREEN_NAME = "PHONE_SCREEN_NAME"
        const val CODE_SCREEN_NAME = "CODE_SCREEN_NAME"
    }

    /**
     * The phone screen uses the secondary selector and the code screen the primary one.
     */
    @JvmField val phoneScreen = FragmentScreen(PHONE_SCREEN_NAME, fragmentCreator = LoginMediatorSelector.secondary)
    @JvmField val codeScreen = FragmentScreen(CODE_SCREEN_NAME, fragmentCreator = LoginMediatorSelector.primary)

    /** Opens the phone screen over the current one. */
    override fun openAuth() = router.navigateTo(phoneScreen)

    /** Opens the code screen once the SMS code is sent. */
    override fun openCode() = router.navigateTo(codeScreen)

    /** Goes back to the phone screen, dropping the screens above it. */
    override fun backToAuth() = router.forward(phoneScreen)
}
