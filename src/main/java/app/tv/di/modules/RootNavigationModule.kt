package app.tv.di.modules

import app.navigation.MainNavigation
import app.nav.fragment.LandingNavigation
import r3.b.a.a.g
import toothpick.config.Module
import toothpick.ktp.binding.bind

class RootNavigationModule : Module() {

    init {
        // One holder is created, and every binding below reads from it. That keeps the
        // LandingNavigation, its g, and MainNavigation tied to the same root router.
        val rootNavHolder = r3.b.a.a.d.b.a(LandingNavigation())

        // The "ROOT_NAVIGATION" name keeps this binding apart from unnamed LandingNavigation
        // bindings. Injection points must use the same name to receive it.
        bind<LandingNavigation>().withName("ROOT_NAVIGATION").toInstance(
            rootNavHolder.a,
        )
        // navigator holder of the root router
        bind<g>().withName("ROOT_NAVIGATION").toInstance(rootNavHolder.a.a_5)
        bind<MainNavigation>().toInstance(MainNavigation(rootNavHolder.a))
    }
}
