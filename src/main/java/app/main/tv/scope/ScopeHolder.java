/*
 * Process-wide holder that hands out the main internal toothpick scope from AppScopes.
 */
package app.main.tv.scope;

import toothpick.Scope;

import app.di.AppScopes;
import app.di.scope.ScopeNode;

public final class ScopeHolder {
    public static final ScopeHolder instance = new ScopeHolder();

    public final Scope getScope() {
        ScopeNode scopeNode;
        AppScopes appScopes = AppScopes.INSTANCE;
        scopeNode = AppScopes.MAIN_INTERNAL_SCOPE;
        // Only the node's getScope call runs under this object's lock; the node itself is read
        // before the lock is taken.
        synchronized (this) {
            return scopeNode.getScope();
        }
    }
}
