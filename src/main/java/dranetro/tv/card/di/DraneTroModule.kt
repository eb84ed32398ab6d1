/*
 * Holds the sport card component. Constructing it opens the card scope with the given dependencies
 * bound, then the internal scope, and it exposes the card scope as its component and a fresh
 * FragmentFactory as its API.
 */
package dranetro.tv.card.di

import app.component.holder.BaseComponentHolder
import app.di.AppScopes
import app.di.scope.ScopeNode
import unnamed.ScopeModuleProvider

internal class DraneTroModule(
    dependencies: SettingsContract
) : BaseComponentHolder() {
    init {
        AppScopes.SPORT_CARD_SCOPE.openWithModules(ScopeModulesFactory(dependencies))
        AppScopes.SPORT_CARD_INTERNAL_SCOPE.openWithModules(ScopeModuleProvider.draneTroInternalModules)
    }

    override fun createComponent(): ScopeNode = AppScopes.SPORT_CARD_SCOPE

    override fun getApi() = FragmentFactory()

}
