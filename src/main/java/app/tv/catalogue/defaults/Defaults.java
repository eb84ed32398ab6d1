package app.tv.catalogue.defaults;

import app.di.AppScopes;
import toothpick.Scope;

/**
 * Reads the catalogue scopes for the catalogue module.
 */
public final class Defaults {
    public static final Defaults INSTANCE = new Defaults();

    /**
     * The internal catalogue scope (opened by the catalogue's DependencyModule), read anew on each call.
     */
    public final Scope getCatalogueInternalScope() {
        return AppScopes.CATALOGUE_INTERNAL_SCOPE.getScope();
    }
}
