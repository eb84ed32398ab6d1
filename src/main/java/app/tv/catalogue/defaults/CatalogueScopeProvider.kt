package app.tv.catalogue.defaults

import toothpick.Scope

/**
 * Supplies the internal catalogue scope from [CatalogueScopes].
 */
class CatalogueScopeProvider(private val scopes: Defaults) : () -> Scope {
    /**
     * Reads the scope on each call, so the factory sees whatever scope exists when a ViewModel is
     * created.
     */
    override fun invoke(): Scope = scopes.getCatalogueInternalScope()
}
