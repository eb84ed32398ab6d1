/*
 * Singleton that returns the settings-menu internal scope, fetched again on every call.
 */
package app.settings.tv.di;

import app.di.AppScopes;

import toothpick.Scope;

public final class ScopeProvider {
    public static final ScopeProvider INSTANCE = new ScopeProvider();

    public final Scope getScope() {
        return AppScopes.SETTINGS_MENU_INTERNAL_SCOPE.getScope();
    }
}
