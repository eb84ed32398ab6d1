/*
 * Toothpick bindings for the splash scope: a view-model factory built from the supplied scope
 * factory, the splash view model, one shared error converter and two repository interfaces mapped
 * to their implementations.
 */
package app.splash.di

import androidx.lifecycle.ViewModelProvider
import app.menu.repository.SessionPreferencesRepository
import app.menu.repository.country.CountryCodeRepository
import app.viewmodel.scope.ScopeViewModelFactory
import ru.fenvinor.feature.splash.common.SplashViewModel
import ru.fenvinor.feature.splash.common.converter.SplashErrorConverter
import ru.fenvinor.sdk.data.repository.settings.SettingsCountryRepositoryImpl
import ru.fenvinor.sdk.data.repository.splash.SplashRepositoryImpl
import toothpick.Scope
import toothpick.config.Module

class SplashModule(
    viewModelScopeFactory: () -> Scope
) : Module() {
    init {
        bind(ViewModelProvider.Factory::class.java)
            .toInstance(ScopeViewModelFactory(viewModelScopeFactory))

        // Bound to its own class, so Toothpick constructs it directly.
        bind(SplashViewModel::class.java)

        // singleton() keeps one converter per scope that installs this module.
        bind(SplashErrorConverter::class.java).singleton()
        bind(SessionPreferencesRepository::class.java)
            .to(SplashRepositoryImpl::class.java)
        bind(CountryCodeRepository::class.java)
            .to(SettingsCountryRepositoryImpl::class.java)
    }
}
