/*
 * Injectable class that takes the collection list repository without storing it; its only member
 * is an empty companion object.
 */
package ru.fenvinor.sdk.domain.usecase.collections

import toothpick.InjectConstructor
import app.menu.repository.CollectionListRepository

@InjectConstructor
class RefreshCollectionUseCase(
    collectionListRepository: CollectionListRepository
) {

    companion object

}
