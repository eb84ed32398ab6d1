/*
 * A single shared holder that returns the kids internal scope, looked up from AppScopes on each
 * call and not cached.
 */
package app.element.scope;

import toothpick.Scope;

import app.di.AppScopes;

public final class ScopeHolder {
    public static final ScopeHolder instance = new ScopeHolder();

    public final Scope getScope() {
        AppScopes appScopes = AppScopes.INSTANCE;
        return AppScopes.KIDS_INTERNAL_SCOPE.getScope();
    }
}
