package app.menu.repository

import app.catalogue.collection2.CataloguePaginationEntity
import kotlinx.coroutines.flow.Flow
import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.sdk.domain.oldEntity.response.ElementResponse

/** The user's bookmarked and purchased movies (my movies), paged. */
interface MyMoviesRepository {
    /** Loads my movies from the server; the loaded page also becomes the observed one. */
    fun getMyMovies(): Flow<CataloguePaginationEntity>

    /** The last loaded page, starting from an empty one. */
    fun observeMyMovies(): Flow<CataloguePaginationEntity>

    /** Adds the element to my movies; emits the element as the server returns it. */
    fun addToBookmark(elementId: String, elementType: ElementType): Flow<ElementResponse>

    /** Removes the element from my movies; emits the element as the server returns it. */
    fun removeFromBookmark(elementId: String, elementType: ElementType): Flow<ElementResponse>

    /** Drops the cached page, so observers get an empty page until the next load. */
    fun clearCache()

    /** True when my movies were marked for refresh after the last load. */
    fun isRefreshNeeded(): Boolean
}
