/*
 * Keeps a lazily built MoviesModule for the hover movies rail and hands out one
 * FavoritesScreenFactory. createDependencies supplies a HoverRailImpl, and buildComponent wraps it
 * in MoviesModule. The inner factory goes through moviesModule before returning a new
 * MainMenuFragment.
 */
package ru.fenvinor.feature.movies.tv.hover.impl.api

import androidx.fragment.app.Fragment
import app.component.holder.LazyComponentHolder
import app.feature.api.favorites.FavoritesScreenFactory
import app.feature.api.favorites.FavoritesScreenProvider
import app.hover.rail.di.HoverRailApi
import app.hover.rail.di.HoverRailImpl
import app.hover.rail.di.MoviesModule
import app.hover.rail.presentation.MainMenuFragment
import java.util.Objects
import toothpick.InjectConstructor

@InjectConstructor
class HoverMainMoviesMediatorImpl :
    LazyComponentHolder<HoverRailApi, MoviesModule>(),
    FavoritesScreenProvider {

    private val screenFactory: FavoritesScreenFactory = FavoritesScreenFactoryImpl()

    override fun getApi(): FavoritesScreenFactory {
        return screenFactory
    }

    override fun buildComponent(dependencies: HoverRailApi): MoviesModule {
        return MoviesModule(dependencies)
    }

    override fun createDependencies(): HoverRailApi {
        return HoverRailImpl()
    }

    /**
     * Calls requireComponent and casts on every read, so nothing is cached in this property.
     */
    private val moviesModule: MoviesModule
        get() = requireComponent() as MoviesModule

    inner class FavoritesScreenFactoryImpl : FavoritesScreenFactory {
        override fun createFavoritesFragment(): Fragment {
            // Reading moviesModule runs requireComponent before any fragment is made. The module
            // is not passed to the fragment.
            Objects.requireNonNull(moviesModule)
            return MainMenuFragment()
        }
    }
}
