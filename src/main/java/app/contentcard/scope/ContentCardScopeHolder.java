/*
 * Gives access to the content card's internal Toothpick scope, fetched from AppScopes on every
 * call instead of being stored.
 */
package app.contentcard.scope;

import toothpick.Scope;

import app.di.AppScopes;

public final class ContentCardScopeHolder {
    /**
     * Only this shared instance is created here. getScope keeps no state, so every caller gets the
     * same scope lookup.
     */
    public static final ContentCardScopeHolder instance = new ContentCardScopeHolder();

    public final Scope getScope() {
        AppScopes appScopes = AppScopes.INSTANCE;
        return AppScopes.CONTENT_CARD_INTERNAL_SCOPE.getScope();
    }
}
