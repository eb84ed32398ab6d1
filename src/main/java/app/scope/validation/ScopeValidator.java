/*
 * Single-method contract that receives a ScopeNode; how the check works is left to
 * implementations.
 */
package app.scope.validation;

import app.di.scope.ScopeNode;

public interface ScopeValidator {
    void checkParentScopesOpened(ScopeNode scopeNode);
}
