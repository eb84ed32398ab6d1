/*
 * Diffs rails of item lists. Two rails count as the same item when they are equal or when their
 * contents hold the same ContentItem ids in the same order. They count as the same content when
 * they are equal or share an id.
 */
package hover.rail.diff

import app.content.item.ContentItem
import app.recycler.adapter.ListDiffCallback
import app.ui.list.ItemList

internal class RailDiffCallback(
    oldItems: List<ItemList<*>>,
    newItems: List<ItemList<*>>,
) : ListDiffCallback<ItemList<*>>(oldItems, newItems) {

    /**
     * Every element must be a ContentItem, or the cast throws.
     */
    override fun isSameItem(
        oldItem: ItemList<*>,
        newItem: ItemList<*>
    ): Boolean =
        oldItem == newItem || oldItem.items.map { (it as ContentItem).id } == newItem.items.map { (it as ContentItem).id }

    override fun isSameContent(
        oldItem: ItemList<*>,
        newItem: ItemList<*>
    ): Boolean = oldItem == newItem || oldItem.id == newItem.id
}
