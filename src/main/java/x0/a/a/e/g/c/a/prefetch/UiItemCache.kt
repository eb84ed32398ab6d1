/*
 * Three public mutable maps hold built rows, cells and details containers by string id for any
 * holder to read and change.
 */
package x0.a.a.e.g.c.a.prefetch

import app.content.item.Background
import app.content.item.ContentItem
import app.content.item.ItemContainer
import app.ui.list.ItemList

class UiItemCache {

    val rowsById = mutableMapOf<String, ItemList<ContentItem>>()
    val cellsById = mutableMapOf<String, ContentItem>()
    val detailsById = mutableMapOf<String, ItemContainer<Background>>()
}
