/*
 * Extends the base hover movies module so that requests for ViewModelFactory resolve to
 * HoverMainMoviesViewModelFactory.
 */
package app.hover.rail.module

import app.core.viewmodel.factory.ViewModelFactory
import ru.fenvinor.ui.tv.hover.presentation.movies.di.HoverMoviesModule as BaseHoverMoviesModule
import ru.fenvinor.feature.movies.tv.hover.impl.presentation.viewmodel.HoverMainMoviesViewModelFactory
import toothpick.ktp.binding.bind

class HoverMoviesModule : BaseHoverMoviesModule() {

    init {
        // With singleton, the scope that installs this module hands out one shared factory.
        bind<ViewModelFactory<*>>()
            .toClass<HoverMainMoviesViewModelFactory>()
            .singleton()
    }
}
