package app.sport.singleton

import app.di.AppScopes
import toothpick.Scope

/**
 * Access to the sport collection's internal scope, looked up again on each call.
 */
object SportCollectionScopeProvider {
    fun getSportCollectionInternalScope(): Scope = AppScopes.SPORT_COLLECTION_INTERNAL_SCOPE.getScope()
}
