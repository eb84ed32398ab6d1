/*
 * Declares the Toothpick bindings for the card screens. These are a view-model factory backed by
 * the scope from ScopeProvider, the three card view models, and singleton bindings for the card
 * state store, the converter and two repositories.
 */
package dranetro.tv.card.viewmodel

import androidx.lifecycle.ViewModelProvider
import app.menu.repository.CardStateStore
import app.menu.repository.OnAirRepository
import app.menu.repository.settings.SettingsSportRepository
import app.viewmodel.scope.ScopeViewModelFactory
import ru.fenvinor.feature.draneTro.tv.presentation.GameCardViewModel
import ru.fenvinor.feature.draneTro.tv.presentation.LiveEventCardViewModel
import ru.fenvinor.feature.draneTro.tv.presentation.ProgramCardViewModel
import ru.fenvinor.feature.draneTro.tv.presentation.converter.GameCardUiModelConverter
import ru.fenvinor.sdk.data.repository.OnAirRepositoryImpl
import ru.fenvinor.sdk.data.repository.DraneTroRepositoryImpl
import ru.fenvinor.sdk.data.repository.settings.SettingsSportRepositoryImpl
import toothpick.config.Module
import toothpick.ktp.binding.bind

internal class DraneTroViewModelModule : Module() {

    init {
        // ScopeProvider.instance is captured now, but getScope runs only when the factory asks for
        // the scope.
        bind<ViewModelProvider.Factory>()
            .toInstance(ScopeViewModelFactory(InternalScopeAccessor(ScopeProvider.instance)))
        // With no target, each view model is bound to its own class and is not a singleton, so a
        // new instance is created per injection.
        bind<GameCardViewModel>()
        bind<ProgramCardViewModel>()
        bind<LiveEventCardViewModel>()

        //repository
        bind<CardStateStore>().toClass<DraneTroRepositoryImpl>().singleton()

        //converters
        bind<GameCardUiModelConverter>().singleton()

        // Interfaces are bound to implementation classes as singletons within the scope that
        // installs this module.
        bind<OnAirRepository>().toClass<OnAirRepositoryImpl>().singleton()
        bind<SettingsSportRepository>().toClass<SettingsSportRepositoryImpl>().singleton()
    }
}
