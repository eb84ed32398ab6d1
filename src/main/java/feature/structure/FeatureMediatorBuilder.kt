/*
 * Collects child nodes for one mediator and combines them with the mediator class and feature
 * scope into a FeatureMediatorStructure.
 */
package feature.structure

import app.component.holder.ApiProvider
import app.di.scope.ScopeNode
import java.util.LinkedList

class FeatureMediatorBuilder<T : ApiProvider<*>>(mediatorClass: Class<T>, featureScope: ScopeNode) {
    @JvmField val children = LinkedList<StructureNode>()
    private val mediatorClass = mediatorClass
    private val featureScope = featureScope

    fun build() = FeatureMediatorStructure(mediatorClass = mediatorClass, scope = featureScope, children = children)
}
