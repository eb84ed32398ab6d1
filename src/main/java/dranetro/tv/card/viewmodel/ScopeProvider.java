/*
 * Singleton that gives access to the sport card's internal dependency scope, resolving it through
 * AppScopes on every getScope call.
 */
package dranetro.tv.card.viewmodel;

import app.di.AppScopes;

import toothpick.Scope;

public final class ScopeProvider {
    public static final ScopeProvider instance = new ScopeProvider();

    public final Scope getScope() {
        return AppScopes.SPORT_CARD_INTERNAL_SCOPE.getScope();
    }
}
