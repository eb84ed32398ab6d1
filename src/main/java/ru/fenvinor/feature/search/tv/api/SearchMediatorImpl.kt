package ru.fenvinor.feature.search.tv.api

import app.component.holder.LazyComponentHolder
import app.feature.api.history.HistoryScreenFactory
import app.feature.api.history.HistoryScreenProvider
import app.search.di.scope.SearchFeature
import app.search.di.scope.SearchNavigation
import app.search.di.scope.SearchNavigationImpl
import toothpick.InjectConstructor

/**
 * Lazy holder for the search feature: the component is built only when a search screen is first
 * requested.
 */
@InjectConstructor
class SearchMediatorImpl : LazyComponentHolder<SearchNavigation, SearchFeature>(), HistoryScreenProvider {
    override fun createDependencies(): SearchNavigation {
        return SearchNavigationImpl()
    }

    override fun buildComponent(dependencies: SearchNavigation): SearchFeature {
        return SearchFeature(dependencies)
    }

    /**
     * Makes sure the feature component (and with it the search scopes) is created before the
     * factory builds a search screen.
     */
    override fun getApi(): HistoryScreenFactory = requireComponent().getApi() as HistoryScreenFactory

    companion object {
        const val DEFAULT_TAB = 0
    }
}
