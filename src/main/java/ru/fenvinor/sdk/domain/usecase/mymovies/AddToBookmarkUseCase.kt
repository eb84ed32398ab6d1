package ru.fenvinor.sdk.domain.usecase.mymovies

import ru.fenvinor.sdk.domain.usecase.catalogue.InvalidateCollectionUseCase

import toothpick.InjectConstructor
import app.mymovies.addToBookmarkSuspend
import kotlinx.coroutines.flow.first
import ru.fenvinor.sdk.domain.entity.ElementType

import app.menu.repository.ElementsRepository
import app.menu.repository.MyMoviesRepository

/**
 * Depends on both the refresh marker and collection invalidation, alongside the repositories, all
 * injected by Toothpick.
 */
@InjectConstructor
class AddToBookmarkUseCase(
    val myMoviesRepository: MyMoviesRepository,
    val elementsRepository: ElementsRepository,
    val markMyMoviesForRefreshUseCase: MarkMyMoviesForRefreshUseCase,
    val invalidateCollectionUseCase: InvalidateCollectionUseCase
) {
    /**
     * Sends the change to the server, then stores the element's new bookmark date, marks my movies
     * for refresh and invalidates the bookmarked collection.
     */
    suspend operator fun invoke(elementId: String, elementType: ElementType) {
        val element = myMoviesRepository.addToBookmark(elementId, elementType).first()
        addToBookmarkSuspend(this, element)
    }
}
