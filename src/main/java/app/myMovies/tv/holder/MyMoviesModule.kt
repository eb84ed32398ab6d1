/*
 * Binds a ViewModel factory that resolves view models from MyMoviesHolder's internal scope, and
 * binds MyMoviesViewModel with no target, so Toothpick constructs it itself.
 */
package app.myMovies.tv.holder

import androidx.lifecycle.ViewModelProvider
import app.viewmodel.scope.ScopeViewModelFactory
import ru.fenvinor.feature.myMovies.tv.presentation.MyMoviesViewModel
import toothpick.config.Module
import toothpick.ktp.binding.bind

class MyMoviesModule : Module() {
    init {
        bind<ViewModelProvider.Factory>()
            .toInstance(ScopeViewModelFactory(MyMoviesHolder::getMyMoviesInternalScope))

        bind<MyMoviesViewModel>()
    }
}
