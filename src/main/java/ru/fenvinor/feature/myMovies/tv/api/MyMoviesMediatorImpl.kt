/*
 * Keeps a lazily built MyMoviesFeatureInstaller and hands out one MyMoviesFragmentProvider.
 * createDependencies gives a new MyMoviesEventTracker, and buildComponent wraps it in the
 * installer. The provider obtains the installer through requiredComponent before it returns a new
 * MyMoviesFragment.
 */
package ru.fenvinor.feature.myMovies.tv.api

import androidx.fragment.app.Fragment
import app.component.holder.LazyComponentHolder
import app.myMovies.tv.fragment.MyMoviesEventTracker
import app.myMovies.tv.fragment.MyMoviesFeatureApi
import app.myMovies.tv.fragment.MyMoviesFeatureInstaller
import app.myMovies.tv.fragment.MyMoviesFragmentProvider
import app.myMovies.tv.fragment.MyMoviesProvider
import app.myMovies.tv.presentation.MyMoviesFragment
import java.util.Objects
import toothpick.InjectConstructor

@InjectConstructor
class MyMoviesMediatorImpl :
    LazyComponentHolder<MyMoviesFeatureApi, MyMoviesFeatureInstaller>(),
    MyMoviesProvider {

    private val screenFactory: MyMoviesFragmentProvider = MyMoviesFragmentProviderImpl()

    /**
     * Returns the single provider created with this holder, the same instance on every call.
     */
    override fun getApi(): MyMoviesFragmentProvider {
        return screenFactory
    }

    override fun buildComponent(dependencies: MyMoviesFeatureApi): MyMoviesFeatureInstaller {
        return MyMoviesFeatureInstaller(dependencies)
    }

    override fun createDependencies(): MyMoviesFeatureApi {
        return MyMoviesEventTracker()
    }

    /**
     * Calls requireComponent and casts on every read, so no installer reference is kept here.
     */
    private val requiredComponent: MyMoviesFeatureInstaller
        get() = requireComponent() as MyMoviesFeatureInstaller

    private inner class MyMoviesFragmentProviderImpl : MyMoviesFragmentProvider {
        override fun createFragment(): Fragment {
            // Makes fragment creation go through requireComponent and a null check first. The
            // installer itself is not handed to MyMoviesFragment.
            Objects.requireNonNull(requiredComponent)
            return MyMoviesFragment()
        }
    }

}
