/*
 * Opens the player DI scopes when it is constructed: PLAYER_SCOPE with the given navigator bound
 * as PlayerNavigator, then PLAYER_INTERNAL_SCOPE with its own modules. It reports PLAYER_SCOPE as
 * its component and returns a new PlayerFragmentFactory on each getApi call.
 */
package app.player.ui.factory

import app.component.holder.BaseComponentHolder
import app.di.AppScopes
import app.di.scope.ScopeNode
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module
import unnamed.ScopeModuleProvider

class PlayerTvModule(dependencies: PlayerNavigator) : BaseComponentHolder() {
    init {
        AppScopes.PLAYER_SCOPE.openWithModules {
            arrayOf(
                module {
                    bind<PlayerNavigator>().toInstance(dependencies)
                }
            )
        }

        // EpisodesFragment gets its ViewModelProvider.Factory from this scope, so the scope must
        // be open before that fragment attaches.
        AppScopes.PLAYER_INTERNAL_SCOPE.openWithModules(ScopeModuleProvider.playerInternalModules)
    }

    override fun createComponent(): ScopeNode =
        AppScopes.PLAYER_SCOPE

    override fun getApi(): PlayerFragmentFactory {
        return PlayerFragmentFactory()
    }
}
