/*
 * Singleton accessor that returns the Toothpick scope held by AppScopes.FTE_INTERNAL_SCOPE,
 * fetched anew on each call.
 */
package app.fte.scope;

import toothpick.Scope;

import app.di.AppScopes;

public final class ToothpickScopeProvider {
    public static final ToothpickScopeProvider INSTANCE = new ToothpickScopeProvider();

    public final Scope getScope() {
        AppScopes appScopes = AppScopes.INSTANCE;
        return AppScopes.FTE_INTERNAL_SCOPE.getScope();
    }
}
