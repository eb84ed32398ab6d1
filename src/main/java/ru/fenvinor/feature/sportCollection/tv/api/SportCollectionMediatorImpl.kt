/*
 * Builds the sport collection feature component from a SportCollectionDataSourceImpl and exposes a
 * factory that creates a SportCollectionFragment for a given id. createDependencies supplies the
 * data source, and buildComponent wraps it in SportCollectionFeatureModule.
 */
package ru.fenvinor.feature.sportCollection.tv.api

import androidx.fragment.app.Fragment
import app.component.holder.LazyComponentHolder
import app.feature.api.genre.GenreScreenFactory
import app.feature.api.genre.GenreScreenProvider
import app.sport.factory2.SportCollectionFeatureModule
import app.sport.factory2.SportCollectionDataSource
import app.sport.factory2.SportCollectionDataSourceImpl
import app.sport.collection.SportCollectionFragment
import toothpick.InjectConstructor
import java.util.Objects

@InjectConstructor
internal class SportCollectionMediatorImpl : LazyComponentHolder<SportCollectionDataSource, SportCollectionFeatureModule>(), GenreScreenProvider {

    private val fragmentProvider = object : GenreScreenFactory {
        override fun createGenreFragment(id: String): Fragment {
            // Throws NullPointerException when component yields null, so no fragment is created
            // without it.
            Objects.requireNonNull(component)
            return SportCollectionFragment.newInstance(id)
        }
    }

    override fun getApi(): GenreScreenFactory = fragmentProvider

    override fun createDependencies() = SportCollectionDataSourceImpl()

    override fun buildComponent(dependencies: SportCollectionDataSource) = SportCollectionFeatureModule(dependencies)

    companion object {
        @JvmField
        val DEFAULT_INDEX = 0
    }
}
