package x0.a.a.e.g.c.a.prefetch

import app.catalogue.hover.CollectionItem
import app.catalogue.hover.HoverCollection
import app.ui.list.ItemList
import app.content.item.Background
import app.content.item.ContentItem
import app.content.item.ItemContainer
import app.tv.rail.factory.ViewHolderFactory
import hover.cover.HoverBackgroundMapper
import hover.cover.HoverCardItemMapper

class DetailsCache(
    private val rowItemsUiConverter: ViewHolderFactory,
    private val cellsUiConverter: HoverCardItemMapper<CollectionItem, ContentItem>,
    private val detailsItemsUiConverter: HoverBackgroundMapper<CollectionItem, Background>,
) {
    private val cache = UiItemCache()

    /**
     * Returns the cached details when one exists under hoverData.key. Otherwise it converts
     * hoverData and stores the result.
     */
    fun getDetails(hoverData: CollectionItem): ItemContainer<Background> {
        var details = cache.detailsById[hoverData.key]
        if (details == null) {
            details = detailsItemsUiConverter.mapToBackground(hoverData)
            // Stored under the key of the item
            cache.detailsById[hoverData.key] = details
        }
        return details
    }

    /**
     * The rows of [collections]: each collection becomes the row of its type, filled with its cells.
     * A row or cell made before is reused while its collection or item is unchanged. Null for no
     * collections.
     */
    fun convertOrGet(collections: List<HoverCollection>): List<ItemList<ContentItem>>? {
        if (collections.isEmpty()) return null
        return collections.map { collection ->
            val cells = collection.items.map { item ->
                cache.cellsById[item.key] ?: cellsUiConverter.mapToCardItem(item).also {
                    cache.cellsById[item.key] = it
                }
            }
            val cached = cache.rowsById[collection.id]
            if (cached != null && cached.items == cells) {
                cached
            } else {
                rowItemsUiConverter.createViewHolder(collection).setItems(cells).also {
                    cache.rowsById[collection.id] = it
                }
            }
        }
    }

    /**
     * Drops what is cached under the given ids (rows of those collections, cells and details of
     * those items), so the next conversion makes them anew.
     */
    fun invalidateRows(ids: Collection<String>) {
        cache.rowsById.keys.removeAll(ids)
        cache.cellsById.keys.removeAll(ids)
        cache.detailsById.keys.removeAll(ids)
    }

    /** Drops every cached row, cell and details. */
    fun onCleared() {
        cache.rowsById.clear()
        cache.cellsById.clear()
        cache.detailsById.clear()
    }
}
