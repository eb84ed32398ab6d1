/*
 * Selects items by type alone: true only for ContentItem.CoverItem, and the list and index are
 * ignored.
 */
package app.content.filter

import app.content.item.ContentItem

object ItemTypeFilterCover : Function3<Any, List<Any?>, Int, Boolean> {
    override fun invoke(item: Any, all: List<Any?>, index: Int): Boolean {
        return item is ContentItem.CoverItem
    }
}
