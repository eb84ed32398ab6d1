/*
 * Binds what the sport collection's internal scope provides: the view model factory that the
 * fragment looks up, the view model itself, and the two repositories it can inject.
 */
package app.sport.singleton

import androidx.lifecycle.ViewModelProvider
import app.menu.repository.SportCollectionRepository
import app.menu.repository.settings.SettingsSportRepository
import app.viewmodel.scope.ScopeViewModelFactory
import ru.fenvinor.feature.sportCollection.tv.presentation.SportCollectionViewModel
import ru.fenvinor.sdk.data.repository.SportCollectionRepositoryImpl
import ru.fenvinor.sdk.data.repository.settings.SettingsSportRepositoryImpl
import toothpick.config.Module
import toothpick.ktp.binding.bind

internal class SportCollectionModule : Module() {
    init {
        // The factory receives the internal-scope getter as a function reference rather than a
        // scope instance.
        bind<ViewModelProvider.Factory>().toInstance(
            ScopeViewModelFactory(SportCollectionScopeProvider::getSportCollectionInternalScope)
        )
        // Bound to its own class without singleton, so Toothpick may build a new one per lookup;
        // ViewModelProvider keeps one per fragment.
        bind<SportCollectionViewModel>()
        // singleton() keeps a single repository instance in this scope, shared by everything
        // injected from it.
        bind<SportCollectionRepository>()
            .toClass<SportCollectionRepositoryImpl>()
            .singleton()
        bind<SettingsSportRepository>()
            .toClass<SettingsSportRepositoryImpl>()
            .singleton()
    }
}
