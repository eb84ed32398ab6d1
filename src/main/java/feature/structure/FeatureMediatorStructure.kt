/*
 * Tree node for a mediator, which is released after its children during teardown.
 */
package feature.structure

import app.component.holder.ApiProvider
import app.di.scope.ScopeNode

data class FeatureMediatorStructure(
    val mediatorClass: Class<out ApiProvider<*>>,
    override val scope: ScopeNode,
    override val children: List<StructureNode>,
) : StructureNode()
