/*
 * Writes the element's bookmark date to the elements repository, then marks My Movies for refresh
 * and invalidates the "baggednotpurchased" collection.
 */
package app.mymovies

import ru.fenvinor.sdk.data.repository.ElementsRepositoryImpl
import ru.fenvinor.sdk.domain.oldEntity.response.ElementResponse
import ru.fenvinor.sdk.domain.usecase.mymovies.AddToBookmarkUseCase

suspend fun addToBookmarkSuspend(useCase: AddToBookmarkUseCase, element: ElementResponse) {
    val elRepo = useCase.elementsRepository
    val elId   = element.id
    val bmDate = element.bookmarkDate
    (elRepo as ElementsRepositoryImpl).updateBookmarkDate(id = elId, bookmarkDate = bmDate)

    useCase.markMyMoviesForRefreshUseCase()

    useCase.invalidateCollectionUseCase("baggednotpurchased")
}
