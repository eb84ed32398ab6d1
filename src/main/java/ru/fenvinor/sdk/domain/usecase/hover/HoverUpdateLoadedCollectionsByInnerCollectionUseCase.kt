package ru.fenvinor.sdk.domain.usecase.hover

import app.catalogue.hover.CollectionItem
import app.catalogue.hover.HoverCollection
import toothpick.InjectConstructor

/**
 * Merges a freshly loaded page of one row into the loaded hover rows.
 */
@InjectConstructor
class HoverUpdateLoadedCollectionsByInnerCollectionUseCase {

    /**
     * The row with the page's id keeps its items, with the cards the page holds too replaced, and
     * gets the page's new cards at its end and the page's total size; a page of a row not loaded
     * yet is added as a new row.
     */
    fun updateCollectionsByInnerCollection(
        loadedCollections: List<HoverCollection>,
        page: HoverCollection
    ): List<HoverCollection> {
        if (loadedCollections.none { it.id == page.id }) return loadedCollections + page
        return loadedCollections.map { collection ->
            if (collection.id != page.id) return@map collection
            val pageItems = page.items.filter { it != CollectionItem.EmptyItem }.associateBy { it.key }
            val kept = collection.items
                .filter { it != CollectionItem.EmptyItem }
                .map { pageItems[it.key] ?: it }
            val keptKeys = kept.map { it.key }.toSet()
            collection.copy(
                items = kept + pageItems.values.filter { it.key !in keptKeys },
                totalSize = page.totalSize
            )
        }
    }
}
