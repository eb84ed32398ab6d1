package ru.fenvinor.sdk.domain.usecase.hover

import app.catalogue.hover.HoverCollection
import app.menu.repository.CollectionListRepository
import toothpick.InjectConstructor

/**
 * Its only dependency is the collection list repository.
 */
@InjectConstructor
class HoverUpdateLoadedCollectionsByListCollectionsUseCase(
    private val collectionListRepository: CollectionListRepository,
) {

    /**
     * The rows of the root collection as loaded now ([collections], in their order) become the
     * loaded ones. A row that comes twice (a page of rows loaded again) stands once, where it came
     * first, with what it holds last.
     */
    operator fun invoke(
        loadedCollections: List<HoverCollection>,
        collections: List<HoverCollection>,
    ): List<HoverCollection> {
        val latest = collections.associateBy { it.id }
        return collections.distinctBy { it.id }.map { latest.getValue(it.id) }
    }

    companion object
}
