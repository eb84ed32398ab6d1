/*
 * Registers the bindings for the internal search scope: a view model factory that resolves through
 * that scope, one shared catalogue repository and search use case, and the search view model.
 */
package app.search.di.module

import androidx.lifecycle.ViewModelProvider
import app.menu.repository.CatalogueRepository
import app.viewmodel.scope.ScopeViewModelFactory
import ru.fenvinor.feature.search.tv.presentation.SearchViewModel
import ru.fenvinor.sdk.data.repository.catalogue.CatalogueRepositoryImpl
import ru.fenvinor.sdk.domain.usecase.search.SearchUseCase
import toothpick.config.Module
import toothpick.ktp.binding.bind

class SearchModule : Module() {
    init {
        bind<ViewModelProvider.Factory>().toInstance(ScopeViewModelFactory(SearchDefaults::getSearchInternalScope))

        bind<CatalogueRepository>().to<CatalogueRepositoryImpl>().singleton()

        bind<SearchUseCase>().singleton()

        bind<SearchViewModel>()
    }
}
