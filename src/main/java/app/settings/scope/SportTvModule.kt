/*
 * Toothpick module for the sport TV settings scope. It binds a ViewModelProvider.Factory that
 * finds its scope through SettingsScopeHolder, the repository interfaces to their implementations,
 * the sport view models and converter, and a click delegate. Bindings marked singleton give one
 * instance per scope that installs this module, and the rest are built anew on each injection.
 */
package app.settings.scope

import app.core.viewmodel.factory.ViewModelFactory
import app.menu.repository.OnAirRepository
import app.menu.repository.SportHomeRepository
import app.menu.repository.TournamentRepository
import app.menu.repository.settings.SettingsSportRepository
import app.sport.analytics.ShowcaseView
import app.sport.viewmodel.SportViewModel
import app.sport.viewmodel.TournamentViewModel
import app.viewmodel.scope.ScopeViewModelFactory
import androidx.lifecycle.ViewModelProvider
import ru.fenvinor.feature.sport.tv.presentation.converter.SportUiModelConverter
import ru.fenvinor.feature.sport.tv.presentation.delegate.SportClickDelegateImpl
import ru.fenvinor.feature.sport.tv.presentation.viewmodel.SportViewModelFactory
import ru.fenvinor.sdk.data.repository.OnAirRepositoryImpl
import ru.fenvinor.sdk.data.repository.SportRepositoryImpl
import ru.fenvinor.sdk.data.repository.TournamentRepositoryImpl
import ru.fenvinor.sdk.data.repository.settings.SettingsSportRepositoryImpl
import toothpick.config.Module
import toothpick.ktp.binding.bind

class SportTvModule : Module() {
    init {
        // The method reference looks up the scope each time the factory calls it, instead of
        // fixing a scope when this module is built.
        bind<ViewModelProvider.Factory>().toInstance(
            ScopeViewModelFactory(SettingsScopeHolder.INSTANCE::getScope)
        )

        bind<TournamentRepository>().to<TournamentRepositoryImpl>().singleton()
        // This binding has no target and no scope, so each injection builds a new view model from
        // its own constructor.
        bind<TournamentViewModel>()
        bind<SportHomeRepository>().to<SportRepositoryImpl>().singleton()
        bind<SettingsSportRepository>().to<SettingsSportRepositoryImpl>().singleton()
        bind<SportViewModel>()
        bind<SportUiModelConverter>().singleton()
        bind<OnAirRepository>().to<OnAirRepositoryImpl>().singleton()

        bind<ShowcaseView>().to<SportClickDelegateImpl>()
        bind<ViewModelFactory<*>>().toClass<SportViewModelFactory>().singleton()
    }
}
