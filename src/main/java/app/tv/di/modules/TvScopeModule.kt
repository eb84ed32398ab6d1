/*
 * Installs a single ViewModelProvider.Factory whose ViewModels are resolved against the app's root
 * scope.
 */
package app.tv.di.modules

import app.di.RootScopeProvider
import app.viewmodel.scope.ScopeViewModelFactory
import androidx.lifecycle.ViewModelProvider
import toothpick.config.Module
import toothpick.ktp.binding.bind

class TvScopeModule : Module() {
    init {
        // The lambda reads rootScope whenever the factory invokes it, not when the module is
        // built. The root scope therefore only needs to exist once ViewModels are requested.
        bind<ViewModelProvider.Factory>().toInstance(
            ScopeViewModelFactory(
                scopeFactory = { RootScopeProvider.INSTANCE.rootScope }
            )
        )
    }
}
