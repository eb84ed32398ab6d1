package ru.fenvinor.sdk.domain.usecase.hover

import app.catalogue.model.CataloguePagination
import app.menu.repository.CollectionListRepository
import kotlinx.coroutines.flow.Flow
import toothpick.InjectConstructor

/**
 * Depends only on the collection list repository.
 */
@InjectConstructor
class HoverObserveRootCollectionUseCase(
    private val collectionListRepository: CollectionListRepository,
) {
    /** The loaded pages of the root collection [rootId] (its rows), each time they change. */
    operator fun invoke(rootId: String): Flow<CataloguePagination> =
        collectionListRepository.observeCollectionList(rootId)
}
