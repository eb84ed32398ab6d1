/*
 * Collects child nodes for one scope, which are added with unary plus inside the builder, and
 * produces a ScopeStructure.
 */
package feature.structure

import app.di.scope.ScopeNode
import java.util.LinkedList

class ScopeBuilder(scope: ScopeNode) {
    private val children = LinkedList<StructureNode>()
    private val scope: ScopeNode = scope

    fun build() = ScopeStructure(scope, children)

    operator fun StructureNode.unaryPlus() {
        this@ScopeBuilder.children.add(this)
    }
}
