/*
 * Tree node whose scope is closed after its children during teardown.
 */
package feature.structure

import app.di.scope.ScopeNode

data class ScopeStructure(
    override val scope: ScopeNode,
    override val children: List<StructureNode>,
) : StructureNode()
