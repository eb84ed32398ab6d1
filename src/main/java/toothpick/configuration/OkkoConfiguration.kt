package toothpick.configuration

import app.di.scope.ScopeNode
import app.scope.validation.ScopeParentChecker
import app.scope.validation.ScopeValidator
import toothpick.Scope
import toothpick.config.Binding

/**
 * The app's Toothpick configuration: the library's runtime checks (development or production), plus
 * the check that a scope node is opened only under an open parent (see ScopeNode.openWithModules).
 */
class OkkoConfiguration private constructor(
    private val base: Configuration,
    private val scopeValidator: ScopeValidator
) : Configuration(), ScopeValidator {

    override fun checkParentScopesOpened(scopeNode: ScopeNode) =
        scopeValidator.checkParentScopesOpened(scopeNode)

    override fun checkIllegalBinding(binding: Binding<*>, scope: Scope) =
        base.checkIllegalBinding(binding, scope)

    override fun checkCyclesStart(clazz: Class<*>, name: String?) = base.checkCyclesStart(clazz, name)

    override fun checkCyclesEnd(clazz: Class<*>, name: String?) = base.checkCyclesEnd(clazz, name)

    override fun checkMultipleRootScopes(scope: Scope) = base.checkMultipleRootScopes(scope)

    override fun onScopeForestReset() = base.onScopeForestReset()

    companion object {
        /**
         * With [isDevelopment] the library checks illegal bindings and dependency cycles at
         * runtime; in production these checks are off.
         */
        @JvmStatic
        fun create(isDevelopment: Boolean): OkkoConfiguration = OkkoConfiguration(
            if (isDevelopment) forDevelopment() else forProduction(),
            ScopeParentChecker()
        )
    }
}
