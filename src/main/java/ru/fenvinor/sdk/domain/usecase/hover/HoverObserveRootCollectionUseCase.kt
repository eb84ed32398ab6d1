package ru.fenvinor.sdk.domain.usecase.hover

import app.menu.repository.CollectionListRepository
import toothpick.InjectConstructor

/**
 * Depends only on the collection list repository.
 */
@InjectConstructor
class HoverObserveRootCollectionUseCase(
    private val collectionListRepository: CollectionListRepository,
)
