package app.settings.menu

import app.nav.fragment.LandingNavigation
import app.nav.fragment.MenuSelector
import com.github.terrakok.cicerone.androidx.FragmentScreen
import unnamed.ContentFactory

/**
 * Switches the settings sub-screens beside the settings menu. The promocode entry has no screen of
 * its own (its click opens the promocode dialog), so it is dropped like any unknown alias.
 */
class SettingsScreenRouter(router: LandingNavigation) : MenuSelector(router) {

    override fun screenCreate(id: String): FragmentScreen? = when (id) {
        ScreenName.ACCOUNT_SCREEN_NAME.label -> FragmentScreen(id, fragmentCreator = ContentFactory.factoryZero)
        ScreenName.LOGOUT_SCREEN_NAME.label -> FragmentScreen(id, fragmentCreator = ContentFactory.factoryOne)
        ScreenName.MAIN_SCREEN_NAME.label -> FragmentScreen(id, fragmentCreator = ContentFactory.factoryTwo)
        ScreenName.PAYMENTS_SCREEN_NAME.label -> FragmentScreen(id, fragmentCreator = ContentFactory.factoryThree)
        ScreenName.PRE_ORDERS_SCREEN_NAME.label -> FragmentScreen(id, fragmentCreator = ContentFactory.factoryFour)
        ScreenName.SUBSCRIPTIONS_SCREEN_NAME.label -> FragmentScreen(id, fragmentCreator = ContentFactory.factoryFive)
        ScreenName.SUPPORT_SCREEN_NAME.label -> FragmentScreen(id, fragmentCreator = ContentFactory.factorySix)
        else -> null
    }
}
