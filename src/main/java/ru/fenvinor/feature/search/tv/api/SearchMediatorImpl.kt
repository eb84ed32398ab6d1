package ru.fenvinor.feature.search.tv.api

import androidx.fragment.app.Fragment
import app.component.holder.ApiHolder
import app.component.holder.LazyComponentHolder
import app.core.feature.component.api.search.SearchScreenFactory
import app.core.feature.component.api.search.SearchScreenProvider
import app.search.di.scope.SearchFeature
import app.search.di.scope.SearchNavigation
import app.search.di.scope.SearchNavigationImpl
import app.search.tv.ui.SearchFragment
import toothpick.InjectConstructor

/**
 * Lazy holder for the search feature: the component is built only when a search screen is first
 * requested.
 */
@InjectConstructor
class SearchMediatorImpl : LazyComponentHolder(), SearchScreenProvider {
    override fun createDependencies(): Any {
        return SearchNavigationImpl()
    }

    override fun createFeatureComponent(dependencies: Any): ApiHolder {
        // The cast assumes createDependencies returned a SearchNavigation; any other dependency
        // type fails here with ClassCastException.
        return SearchFeature(dependencies as SearchNavigation)
    }

    override val api: SearchScreenFactory = object : SearchScreenFactory {
        override fun createSearchFragment(): Fragment {
            // Makes sure the feature component is created
            createComponent() as SearchFeature
            return SearchFragment()
        }
    }

    companion object {
        const val DEFAULT_TAB = 0
    }
}
