/*
 * Type-only predicate that is true only for ContentItem.KeyedItem.IdentifiedItemFirst, whatever
 * list or index is passed.
 */
package app.content.filter

import app.content.item.ContentItem

object ItemTypeFilterGroup : Function3<Any, List<Any?>, Int, Boolean> {
    override fun invoke(item: Any, all: List<Any?>, index: Int): Boolean {
        return item is ContentItem.KeyedItem.IdentifiedItemFirst
    }
}
