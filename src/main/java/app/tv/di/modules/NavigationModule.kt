/*
 * Makes DeepLinkNavigation and RootNavigationResolver shared per-scope singletons, created by
 * Toothpick when first injected.
 */
package app.tv.di.modules

import ru.fenvinor.tv.navigation.RootNavigationResolver
import ru.fenvinor.tv.navigation.deeplink.DeepLinkNavigation
import toothpick.config.Module
import toothpick.ktp.binding.bind

class NavigationModule : Module() {

    init {
        bind<DeepLinkNavigation>().singleton()
        bind<RootNavigationResolver>().singleton()
    }
}
