/*
 * Single entry point to the internal login DI scope: it fetches the scope from AppScopes under a
 * lock on this instance, so concurrent callers get it one at a time.
 */
package app.login.module;

import toothpick.Scope;

import app.di.AppScopes;
import app.di.scope.ScopeNode;

public final class ScopeProvider {
    public static final ScopeProvider INSTANCE = new ScopeProvider();

    public final Scope provideScope() {
        AppScopes appScopes = AppScopes.INSTANCE;
        ScopeNode loginScope = AppScopes.LOGIN_INTERNAL_SCOPE;
        Scope scope;
        synchronized (this) {
            scope = loginScope.getScope();
        }
        return scope;
    }
}
