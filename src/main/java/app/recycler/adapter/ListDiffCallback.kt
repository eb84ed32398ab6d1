/*
 * DiffUtil callback over two fixed list snapshots. Both comparisons default to equals, and
 * subclasses customise them and the change payload through the three open hooks.
 */
package app.recycler.adapter

import androidx.recyclerview.widget.DiffUtil

open class ListDiffCallback<M>(val oldItems: List<M>, val newItems: List<M>): DiffUtil.Callback() {

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            isSameItem(oldItems[oldItemPosition],newItems[newItemPosition])

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            isSameContent(oldItems[oldItemPosition],newItems[newItemPosition])

    /**
     * DiffUtil asks for a payload only when items match but contents differ.
     */
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? =
            createChangePayload(oldItems[oldItemPosition],newItems[newItemPosition])

    override fun getNewListSize() = newItems.size

    override fun getOldListSize() = oldItems.size

    open fun isSameItem(oldItem: M, newItem: M): Boolean = oldItem == newItem

    open fun isSameContent(oldItem: M, newItem: M): Boolean = oldItem == newItem

    /**
     * Returns a fresh non-null placeholder, so a changed item is rebound with a non-empty payloads
     * list rather than a full bind.
     */
    open fun createChangePayload(oldItem: M, newItem: M): Any = Any()
}
