package ru.fenvinor.sdk.domain.usecase.hover

import app.menu.repository.CollectionListRepository
import toothpick.InjectConstructor

/**
 * Its only dependency is the collection list repository.
 */
@InjectConstructor
class HoverUpdateLoadedCollectionsByListCollectionsUseCase(
    private val collectionListRepository: CollectionListRepository,
) {

    companion object
}
