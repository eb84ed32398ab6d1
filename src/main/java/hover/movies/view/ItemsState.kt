/*
 * Holds the rows of content items, marked as initial skeleton or loaded content.
 */
package hover.movies.view

import app.content.item.ContentItem
import app.ui.list.ItemList

data class ItemsState(
    val type: ItemsType,
    val items: List<ItemList<ContentItem>>?
) {

    enum class ItemsType {
        INIT_SKELETON, CONTENT
    }
}
