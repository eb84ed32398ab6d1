/*
 * Toothpick bindings for the feature's internal scope: the landing router and its navigator
 * holder, one shared FteNavigation, a view model factory and the screen view models.
 */
package app.fte.scope

import androidx.lifecycle.ViewModelProvider
import app.di.AppScopes
import app.nav.fragment.LandingNavigation
import app.viewmodel.scope.ScopeViewModelFactory
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.NavigatorHolder
import ru.fenvinor.feature.fte.tv.impl.FteNavigation
import ru.fenvinor.feature.fte.tv.impl.presentation.FteViewModel
import ru.fenvinor.feature.fte.tv.impl.presentation.loginVariants.LoginVariantsViewModel
import ru.fenvinor.feature.fte.tv.impl.presentation.offers.SpecialOffersViewModel
import ru.fenvinor.feature.fte.tv.impl.presentation.platforms.PlatformsViewModel
import ru.fenvinor.feature.fte.tv.impl.presentation.qualty.QualityViewModel
import toothpick.config.Module
import toothpick.ktp.binding.bind

class FteModule : Module() {

    init {
        // The router and its holder come from one instance and share the landing navigation name:
        // the root router, where the landing shows and the start opens the setup's first screen
        val landingNavigation = Cicerone.create(AppScopes.TV_SCOPE.getScope().getInstance(LandingNavigation::class.java, "ROOT_NAVIGATION"))

        bind<LandingNavigation>()
            .withName("LANDING_NAVIGATION")
            .toInstance(landingNavigation.router)

        bind<NavigatorHolder>()
            .withName("LANDING_NAVIGATION")
            .toInstance(landingNavigation.getNavigatorHolder())

        // As a singleton, every request to this scope, including FteScopeProvider.getApi, gets the
        // same instance.
        bind<FteNavigation>()
            .singleton()

        // The factory receives a method reference rather than a scope, so the scope is fetched
        // through ToothpickScopeProvider each time the factory invokes it.
        bind<ViewModelProvider.Factory>()
            .toInstance(ScopeViewModelFactory(ToothpickScopeProvider.INSTANCE::getScope))

        // These view models are bound with no target or scope, so each request builds a new
        // instance.
        bind<FteViewModel>()

        bind<QualityViewModel>()

        bind<PlatformsViewModel>()

        bind<LoginVariantsViewModel>()

        bind<SpecialOffersViewModel>()
    }
}
