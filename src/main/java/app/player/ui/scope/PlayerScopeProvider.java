/*
 * Singleton that returns the player internal scope from AppScopes, looking it up again on each
 * getScope call.
 */
package app.player.ui.scope;

import toothpick.Scope;

import app.di.AppScopes;

public final class PlayerScopeProvider {
    public static final PlayerScopeProvider INSTANCE = new PlayerScopeProvider();

    public final Scope getScope() {
        return AppScopes.PLAYER_INTERNAL_SCOPE.getScope();
    }
}
