/*
 * Shared singleton that hands out the internal subscriptions scope, asking AppScopes for it again
 * on each call.
 */
package app.subscriptions.ui.di;

import toothpick.Scope;

import app.di.AppScopes;

public final class ScopeHolder {

    public static final ScopeHolder INSTANCE = new ScopeHolder();

    public final Scope getScope() {
        AppScopes outerScope = AppScopes.INSTANCE;
        return AppScopes.SUBSCRIPTIONS_INTERNAL_SCOPE.getScope();
    }
}
