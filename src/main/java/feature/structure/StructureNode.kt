/*
 * Base of the teardown tree, where each node has a scope and ordered children.
 */
package feature.structure

import app.di.scope.ScopeNode

sealed class StructureNode {
    abstract val children: List<StructureNode>
    abstract val scope: ScopeNode
}
