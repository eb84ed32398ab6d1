/*
 * Builds one Cicerone around a LandingNavigation router and exposes that router, its navigator
 * holder and a MainNavigation wrapper. All three drive the same navigation stack.
 */
package app.tv.di.modules

import app.navigation.MainNavigation
import app.nav.fragment.LandingNavigation
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.NavigatorHolder
import toothpick.config.Module
import toothpick.ktp.binding.bind

class RootNavigationModule : Module() {

    init {
        val rootNavHolder = Cicerone.create(LandingNavigation())

        // Injection sites must ask with the "ROOT_NAVIGATION" name, because an unnamed request
        // does not match this binding.
        bind<LandingNavigation>().withName("ROOT_NAVIGATION").toInstance(
            rootNavHolder.router,
        )
        // navigator holder of the root router
        bind<NavigatorHolder>().withName("ROOT_NAVIGATION").toInstance(rootNavHolder.getNavigatorHolder())
        bind<MainNavigation>().toInstance(MainNavigation(rootNavHolder.router))
    }
}
