/*
 * Adds to HoverMoviesModule's bindings for the kids screen. The ViewModelFactory binding resolves
 * to one HoverKidsViewModelFactory per scope, and HoverMoviesViewModel is bound to its own class.
 */
package kids.hover.di

import app.core.viewmodel.factory.ViewModelFactory
import hover.movies.viewmodel.coroutines.HoverMoviesViewModel
import ru.fenvinor.feature.kids.tv.hover.impl.presentation.viewmodel.HoverKidsViewModelFactory
import ru.fenvinor.ui.tv.hover.presentation.movies.di.HoverMoviesModule
import toothpick.ktp.binding.bind

class HoverKidsModule : HoverMoviesModule() {
    init {
        bind<ViewModelFactory<*>>().toClass<HoverKidsViewModelFactory>().singleton()
        bind<HoverMoviesViewModel>()
    }
}
