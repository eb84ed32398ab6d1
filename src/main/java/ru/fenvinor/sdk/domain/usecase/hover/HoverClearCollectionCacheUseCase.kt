package ru.fenvinor.sdk.domain.usecase.hover

import app.menu.repository.CollectionListRepository
import toothpick.InjectConstructor

/**
 * The repository is the only dependency and is supplied by Toothpick through the constructor.
 */
@InjectConstructor
class HoverClearCollectionCacheUseCase(
    private val collectionListRepository: CollectionListRepository,
) {
    /** Drops the loaded pages of the collection, so it is loaded anew. */
    operator fun invoke(collectionId: String) = collectionListRepository.resetCollection(collectionId)
}
