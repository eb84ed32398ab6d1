/*
 * Returns the toothpick scope of TV_SCOPE, the node directly under ROOT_SCOPE, not the scope of
 * ROOT_SCOPE itself.
 */
package app.di;

import toothpick.Scope;

public final class RootScopeProvider {

    public static final RootScopeProvider INSTANCE = new RootScopeProvider();

    public final Scope getRootScope() {
        AppScopes appScopes = AppScopes.INSTANCE;
        return AppScopes.TV_SCOPE.getScope();
    }
}
