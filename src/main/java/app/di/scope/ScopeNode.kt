/*
 * Keeps a tree of scope names and opens, looks up and closes the matching KTP scopes. Each node
 * adds itself to its parent's children when built, so the tree grows top-down. getScope only
 * returns a scope that is already open. openWithModules first has the configuration check that the
 * parent is open, then opens the scope and installs modules. getOrOpenScope chooses between these
 * two. openIfNeeded opens a scope another way, by having the owning feature's component holder
 * build its component.
 */
package app.di.scope

import app.component.holder.LazyComponentHolder
import app.di.AppScopes
import app.di.bindings.ScopeBindings
import feature.structure.FeatureMediatorStructure
import feature.structure.StructureNode
import toothpick.Scope
import toothpick.config.Module
import toothpick.configuration.ConfigurationHolder
import toothpick.configuration.OkkoConfiguration
import toothpick.ktp.KTP

class ScopeNode constructor(
    val scopeName: String,
    val parent: ScopeNode? = null
) {
    val children: MutableList<ScopeNode> = ArrayList()

    init {
        // A node with a null parent is a root and is added to no list.
        parent?.children?.add(this)
    }

    fun close() {
        KTP.closeScope(scopeName)
    }

    /**
     * Walks up from the direct parent to the root, nearest first: for C under B under root A it
     * lists B and then A, each with its open state. On a root node it returns just
     * "ParentScopes:\n".
     */
    fun describeParents(): String {
        val parents = ArrayList<ScopeNode>()
        var current = parent
        while (current != null) {
            parents.add(current)
            current = current.parent
        }
        return parents.joinToString(prefix = "ParentScopes:\n", separator = "\n") { "${it.scopeName} opened ${it.isOpen()}" }
    }

    /**
     * KTP.openScope would create a missing scope, so the isScopeOpen check is what makes this a
     * lookup only.
     */
    fun getScope(): Scope =
        if (KTP.isScopeOpen(scopeName)) KTP.openScope(scopeName)
        else error("Required scope $scopeName wasn't opened!\n${describeParents()}")

    fun isOpen() = KTP.isScopeOpen(scopeName)

    /**
     * The scope, opened first when it isn't: the feature that owns it (in ScopeBindings, its own
     * scope or its parent's) builds its component, which opens the feature's scopes.
     */
    fun openIfNeeded(): Scope {
        // The holder is taken from ROOT_SCOPE, so the root must already be open. If no feature
        // matches, nothing is opened and getScope below throws.
        if (!isOpen()) feature(ScopeBindings.BINDINGS)?.let {
            (AppScopes.ROOT_SCOPE.getScope().getInstance(it.mediatorClass) as LazyComponentHolder<*, *>).requireComponent()
        }
        return getScope()
    }

    /**
     * Depth-first search that returns the first match in child order. A node matches when it is a
     * FeatureMediatorStructure whose scope is this node or its parent.
     */
    private fun feature(node: StructureNode): FeatureMediatorStructure? =
        (node as? FeatureMediatorStructure)?.takeIf { it.scope == this || it.scope == parent }
            ?: node.children.firstNotNullOfOrNull(::feature)

    fun openWithModules(modulesFactory: (parentScope: Scope) -> Array<Module>): Scope {
        // This runs before the parent check, so reopening an open scope fails here first.
        if (KTP.isScopeOpen(scopeName)) error("Required scope $scopeName is already opened!")

        (ConfigurationHolder.configuration as OkkoConfiguration).checkParentScopesOpened(this)

        // A child is opened as a subscope of its parent's Scope, so it sees the parent's bindings.
        // A root opens a top-level scope.
        val openedScope = parent?.getScope()?.openSubScope(scopeName) ?: KTP.openScope(scopeName)
        // The factory gets the newly opened scope, so it can build modules against it.
        return openedScope.installModules(*modulesFactory(openedScope))
    }

    fun getOrOpenScope(modulesFactory: (parentScope: Scope) -> Array<Module>): Scope =
        if (KTP.isScopeOpen(scopeName)) KTP.openScope(scopeName)
        else openWithModules(modulesFactory)
}
