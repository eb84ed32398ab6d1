/*
 * Rejects opening a scope whose parent is not open in KTP, and includes the parent chain in the
 * error. A root scope always passes.
 */
package app.scope.validation

import app.di.scope.ScopeNode
import toothpick.ktp.KTP

class ScopeParentChecker : ScopeValidator {
    override fun checkParentScopesOpened(scope: ScopeNode) {
        val parentScopeName = scope.parent?.scopeName
        if (parentScopeName != null && !KTP.isScopeOpen(parentScopeName)) {
            error("Trying to open scope ${scope.scopeName}, but parent scope $parentScopeName was no opened!\n${scope.describeParents()}")
        }
    }
}
