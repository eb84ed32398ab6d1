package app.search.di.module;

import app.di.AppScopes;
import toothpick.Scope;

/**
 * Stateless singleton. Always use the shared instance.
 */
public final class SearchDefaults {
    public static final SearchDefaults instance = new SearchDefaults();

    /**
     * The search internal scope, looked up again on each call.
     */
    public static Scope getSearchInternalScope() {
        return AppScopes.SEARCH_INTERNAL_SCOPE.getScope();
    }
}
