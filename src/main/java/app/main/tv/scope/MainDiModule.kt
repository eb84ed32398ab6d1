/*
 * Supplies bindings for the main internal scope: view-model factories, the menu repository, a page
 * state holder and navigation. One Cicerone is created for each module instance. Its router backs
 * both the named LandingNavigation and TabContainerNavigation, and its navigator holder is wrapped
 * in the named MainNavigationHolder.
 */
package app.main.tv.scope

import app.core.viewmodel.factory.ViewModelFactory
import app.menu.repository.MainMenuRepository
import app.nav.fragment.LandingNavigation
import app.nav.fragment.MainNavigationHolder
import app.navigation.TabContainerNavigation
import app.session.state.PageStateHolder
import app.viewmodel.scope.ScopeViewModelFactory
import androidx.lifecycle.ViewModelProvider
import com.github.terrakok.cicerone.Cicerone
import ru.fenvinor.feature.main.tv.di.MainViewModelFactory
import ru.fenvinor.sdk.data.repository.MainMenuRepositoryImpl
import toothpick.config.Module
import toothpick.ktp.binding.bind

class MainDiModule : Module() {

    init {
        // The factory receives ScopeHolder's getScope as a function reference, so the scope is
        // fetched when the factory calls it, not when this binding is made.
        bind<ViewModelProvider.Factory>()
            .toInstance(ScopeViewModelFactory(ScopeHolder.instance::getScope))
        bind<ViewModelFactory<*>>()
            .toClass<MainViewModelFactory>()
            .singleton()
        bind<MainMenuRepository>()
            .toClass<MainMenuRepositoryImpl>()
            .singleton()
        // A single PageStateHolder is created with the module and returned for every injection
        // through this binding.
        bind<PageStateHolder>()
            .toInstance(PageStateHolder())

        val cicerone = Cicerone.create(LandingNavigation())
        val navigatorHolder = cicerone.getNavigatorHolder()
        val mainNavigationHolder = MainNavigationHolder(navigatorHolder = navigatorHolder)

        // Both named bindings must be requested under this exact name. Together they give the
        // router and the navigator holder of the same Cicerone, so commands sent to one reach the
        // navigator set on the other.
        bind<LandingNavigation>()
            .withName("MAIN_NAVIGATION_NAME")
            .toInstance(cicerone.router)
        bind<MainNavigationHolder>()
            .withName("MAIN_NAVIGATION_NAME")
            .toInstance(mainNavigationHolder)
        bind<TabContainerNavigation>()
            .toInstance(
                TabContainerNavigation(
                    router = cicerone.router,
                )
            )
    }
}
