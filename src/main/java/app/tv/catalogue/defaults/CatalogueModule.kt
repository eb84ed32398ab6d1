/*
 * Binds a ViewModelProvider.Factory for Toothpick injection as one ScopeViewModelFactory instance
 * that resolves view models from the catalogue internal scope.
 */
package app.tv.catalogue.defaults

import androidx.lifecycle.ViewModelProvider
import app.viewmodel.scope.ScopeViewModelFactory
import toothpick.config.Module
import toothpick.ktp.binding.bind

class CatalogueModule : Module() {
    init {
        bind<ViewModelProvider.Factory>()
            .toInstance(
                ScopeViewModelFactory(
                    CatalogueScopeProvider(Defaults.INSTANCE)
                )
            )
    }
}
