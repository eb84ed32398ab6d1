/*
 * Writes the bookmark date carried by the element back through the elements repository, then marks
 * My Movies for refresh and invalidates the "baggednotpurchased" collection.
 */
package app.mymovies

import ru.fenvinor.sdk.data.repository.ElementsRepositoryImpl
import ru.fenvinor.sdk.domain.oldEntity.response.ElementResponse
import ru.fenvinor.sdk.domain.usecase.mymovies.RemoveFromBookmarkUseCase

suspend fun removeFromBookmarkSuspend(useCase: RemoveFromBookmarkUseCase, element: ElementResponse) {
    val elRepo = useCase.elementsRepository
    val elId   = element.id
    (elRepo as ElementsRepositoryImpl).updateBookmarkDate(id = elId, bookmarkDate = element.bookmarkDate)
    useCase.markMyMoviesForRefreshUseCase()
    useCase.invalidateCollectionUseCase("baggednotpurchased")
}
