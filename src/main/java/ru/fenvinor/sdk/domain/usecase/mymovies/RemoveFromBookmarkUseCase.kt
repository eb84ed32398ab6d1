package ru.fenvinor.sdk.domain.usecase.mymovies

import ru.fenvinor.sdk.domain.usecase.catalogue.InvalidateCollectionUseCase

import toothpick.InjectConstructor
import kotlinx.coroutines.flow.first
import ru.fenvinor.sdk.domain.entity.ElementType

import app.menu.repository.ElementsRepository
import app.menu.repository.MyMoviesRepository

/**
 * Takes the same four dependencies as AddToBookmarkUseCase, all injected privately by Toothpick.
 */
@InjectConstructor
class RemoveFromBookmarkUseCase(
    val myMoviesRepository: MyMoviesRepository,
    val elementsRepository: ElementsRepository,
    val markMyMoviesForRefreshUseCase: MarkMyMoviesForRefreshUseCase,
    val invalidateCollectionUseCase: InvalidateCollectionUseCase
) {
    /**
     * Sends the removal to the server, then stores the element's new bookmark date, marks my movies
     * for refresh and invalidates the bookmarked collection.
     */
    suspend operator fun invoke(elementId: String, elementType: ElementType) {
        val element = myMoviesRepository.removeFromBookmark(elementId, elementType).first()
        elementsRepository.updateBookmarkDate(element.id, element.bookmarkDate)
        markMyMoviesForRefreshUseCase()
        invalidateCollectionUseCase("baggednotpurchased")
    }
}
