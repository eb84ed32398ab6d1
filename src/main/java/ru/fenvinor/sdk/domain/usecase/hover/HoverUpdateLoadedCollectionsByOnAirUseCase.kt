package ru.fenvinor.sdk.domain.usecase.hover

import app.catalogue.hover.CollectionItem
import app.catalogue.hover.HoverCollection
import toothpick.InjectConstructor

/**
 * Refreshes the loaded hover rows with what is on air now.
 */
@InjectConstructor
class HoverUpdateLoadedCollectionsByOnAirUseCase {

    /**
     * Every card of the loaded rows that the on-air collection holds too (same key) is replaced by
     * the on-air one, and its key is added to [updatedIds]; other items stay as they are.
     */
    fun updateLoadedCollectionsByOnAir(
        loadedCollections: List<HoverCollection>,
        onAirCollection: HoverCollection,
        updatedIds: MutableSet<String>
    ): List<HoverCollection> {
        val fresh = onAirCollection.items
            .filterIsInstance<CollectionItem.CardItem<*>>()
            .associateBy { it.key }
        return loadedCollections.map { collection ->
            collection.copy(items = collection.items.map { item ->
                val update = if (item is CollectionItem.CardItem<*>) fresh[item.key] else null
                update?.also { updatedIds.add(it.key) } ?: item
            })
        }
    }
}
