/*
 * Singleton whose scope() fetches the movies internal scope from AppScopes again on every call.
 */
package app.payment.tv.di;

import toothpick.Scope;

import app.di.AppScopes;

public final class ScopeHolder {
    public static final ScopeHolder INSTANCE = new ScopeHolder();

    public final Scope scope() {
        AppScopes appScopes = AppScopes.INSTANCE;
        return AppScopes.MOVIES_INTERNAL_SCOPE.getScope();
    }
}
