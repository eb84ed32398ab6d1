/*
 * Constructing this opens two Toothpick scopes, one binding the given HoverRailApi and one
 * installing HoverMoviesModule; it reports MOVIES_SCOPE as its component and serves
 * HoverRailFragmentFactory as its API.
 */
package app.hover.rail.di

import app.component.holder.BaseComponentHolder
import app.di.AppScopes
import app.di.scope.ScopeNode
import app.hover.rail.module.HoverMoviesModule
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

class MoviesModule(dependencies: HoverRailApi) : BaseComponentHolder() {

    init {
        AppScopes.MOVIES_SCOPE.openWithModules { arrayOf(module { bind<HoverRailApi>().toInstance(dependencies) }) }
        AppScopes.MOVIES_INTERNAL_SCOPE.openWithModules { arrayOf(HoverMoviesModule()) }
    }

    /**
     * Each call builds a new factory instance.
     */
    override fun getApi(): Any =
            HoverRailFragmentFactory()

    override fun createComponent(): ScopeNode =
            AppScopes.MOVIES_SCOPE
}
