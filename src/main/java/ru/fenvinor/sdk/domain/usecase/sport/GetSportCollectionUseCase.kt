package ru.fenvinor.sdk.domain.usecase.sport

import app.domain.onair.SportCollectionPage
import app.menu.repository.SportCollectionRepository
import kotlinx.coroutines.flow.first
import toothpick.InjectConstructor

/**
 * One page of a sport collection.
 */
@InjectConstructor
class GetSportCollectionUseCase(
    private val sportCollectionRepository: SportCollectionRepository
) {
    /** The first answer for the page at [offset], at most [limit] items. */
    suspend fun getSportCollection(id: String, offset: Int, limit: Int): SportCollectionPage =
        sportCollectionRepository.getCollection(id, offset, limit).first()
}
