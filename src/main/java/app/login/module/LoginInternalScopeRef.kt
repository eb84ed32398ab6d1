/*
 * Fetches the ScopeProvider's scope anew on each call instead of holding it.
 */
package app.login.module

import toothpick.Scope

class LoginInternalScopeRef(private val scopeProvider: ScopeProvider) : () -> Scope {

    override fun invoke(): Scope = scopeProvider.provideScope()
}
