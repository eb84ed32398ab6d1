/*
 * Hands out the Toothpick scope of AppScopes.SPORT_INTERNAL_SCOPE through the shared INSTANCE,
 * resolving it while holding that instance's monitor so concurrent callers reach the scope node
 * one at a time.
 */
package app.settings.scope;

import app.di.AppScopes;
import app.di.scope.ScopeNode;

import toothpick.Scope;

public final class SettingsScopeHolder {
    public static final SettingsScopeHolder INSTANCE = new SettingsScopeHolder();

    public final Scope getScope() {
        AppScopes appScopes = AppScopes.INSTANCE;
        final ScopeNode sport_internal_scope = AppScopes.SPORT_INTERNAL_SCOPE;
        synchronized (this) {
            return sport_internal_scope.getScope();
        }
    }
}
