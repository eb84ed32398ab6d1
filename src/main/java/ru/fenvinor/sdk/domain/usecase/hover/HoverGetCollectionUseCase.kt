/*
 * Loads one page of a collection, then refreshes its root collection from local data before
 * returning that page.
 */
package ru.fenvinor.sdk.domain.usecase.hover

import toothpick.InjectConstructor

import app.catalogue.model.CatalogueCollection
import app.menu.repository.CollectionListRepository

@InjectConstructor
class HoverGetCollectionUseCase(
    private val collectionListRepository: CollectionListRepository,
) {

    suspend operator fun invoke(
        rootId: String,
        id: String,
        limit: Int,
        offset: Int,
    ): CatalogueCollection {
        // The page is fetched before the root refresh starts, and the fetched page is returned
        // unchanged after it.
        val collection = collectionListRepository.getCollection(id, limit, offset)
        collectionListRepository.refreshCollectionFromLocal(rootId)
        return collection
    }

}
