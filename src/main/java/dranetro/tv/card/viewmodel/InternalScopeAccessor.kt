/*
 * Adapts ScopeProvider to a no-argument function that fetches the scope on each call.
 */
package dranetro.tv.card.viewmodel

import toothpick.Scope

internal class InternalScopeAccessor(private val scopeProvider: ScopeProvider) : () -> Scope {

    override fun invoke(): Scope {
        return scopeProvider.getScope()
    }

}
