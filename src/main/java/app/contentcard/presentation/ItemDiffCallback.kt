/*
 * Diff callback whose content check compares only runtime classes, so any two items of the same
 * class count as unchanged.
 */
package app.contentcard.presentation

import app.recycler.adapter.ListDiffCallback

open class ItemDiffCallback<M>(
    oldItems: List<M>,
    newItems: List<M>,
) : ListDiffCallback<M>(oldItems, newItems) {

    override fun isSameContent(oldItem: M, newItem: M): Boolean {
        return oldItem!!::class.java == newItem!!::class.java
    }
}
