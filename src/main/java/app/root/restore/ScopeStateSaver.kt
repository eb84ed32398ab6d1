package app.root.restore

import android.os.Bundle
import app.component.holder.LazyComponentHolder
import feature.structure.FeatureMediatorStructure
import feature.structure.ScopeStructure
import feature.structure.StructureNode

/**
 * Keeps the app's open scopes across the activity's recreation: which nodes of the scope tree
 * (ScopeBindings) were open is written to the saved state, and on recreation those are opened
 * again, parents before children.
 */
object ScopeStateSaver {

    /** Stores, for every node under [root], whether its scope is open, keyed by the scope name. */
    fun saveScopes(root: StructureNode, outState: Bundle) {
        outState.putBoolean(root.scope.scopeName, root.scope.isOpen())
        root.children.forEach { saveScopes(it, outState) }
    }

    /**
     * Reopens what was open when [savedState] was written: a plain scope through [reopenScope]; a
     * feature through its mediator ([mediatorLookup]), whose component opens the feature's scopes.
     */
    fun restoreScopes(
        root: StructureNode,
        savedState: Bundle,
        reopenScope: (ScopeStructure) -> Unit,
        mediatorLookup: (Class<*>) -> Any?,
    ) {
        if (!savedState.getBoolean(root.scope.scopeName)) return
        when (root) {
            is ScopeStructure -> reopenScope(root)
            is FeatureMediatorStructure ->
                (mediatorLookup(root.mediatorClass) as? LazyComponentHolder<*, *>)?.requireComponent()
        }
        root.children.forEach { restoreScopes(it, savedState, reopenScope, mediatorLookup) }
    }
}
