/*
 * Gives callers direct access to the collection list repository.
 */
package ru.fenvinor.sdk.domain.usecase.hover

import app.menu.repository.CollectionListRepository
import toothpick.InjectConstructor

@InjectConstructor
class HoverGetCollectionListUseCase(
    private val collectionListRepository: CollectionListRepository,
) {
    /**
     * Returns the injected repository itself on every read, with no wrapping.
     */
    val repository: CollectionListRepository get() = collectionListRepository
}
