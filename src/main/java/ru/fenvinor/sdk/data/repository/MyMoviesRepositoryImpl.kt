/*
 * Loads the my-movies collection from the auth screen API, turns it into one page and keeps the
 * latest page in a state flow that observers read. Bookmark calls go straight to the API, and
 * clearCache restores the empty starting page.
 */
package ru.fenvinor.sdk.data.repository

import app.catalogue.collection2.CataloguePaginationEntity
import app.mapper.toContentCollectionEntityList
import app.menu.repository.MyMoviesRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.sdk.domain.oldEntity.response.ElementResponse
import ru.fenvinor.sdk.data.network.api.AuthScreenApi
import toothpick.InjectConstructor

@InjectConstructor
internal class MyMoviesRepositoryImpl(
    internal val clientType: String,
    internal val authApi: AuthScreenApi
) : MyMoviesRepository {

    /**
     * Volatile so that isRefreshNeeded, called on another thread, sees the false written when
     * getMyMovies emits a page.
     */
    @JvmField
    @Volatile
    var loaded: Boolean = false
    /**
     * This one empty page is both the starting state and the value clearCache restores. A state
     * flow skips a value equal to its current one, so clearing an already empty state emits
     * nothing.
     */
    private val cachedPage = CataloguePaginationEntity(emptyList(), 0, 0)
    @JvmField
    val state = MutableStateFlow(cachedPage)

    override fun getMyMovies(): Flow<CataloguePaginationEntity> =
        authApi.getMyMoviesCollectionList(clientType)
            .map { response ->
                // A response without my-movies data gives an empty page rather than none.
                val myMovies = response.element?.toContentCollectionEntityList(true).orEmpty()
                // Both counts get the item count, so five movies give a page with 5 and 5.
                CataloguePaginationEntity(myMovies, myMovies.size, myMovies.size)
            }
            .onEach { page ->
                state.value = page
                loaded = false
            }

    override fun observeMyMovies(): Flow<CataloguePaginationEntity> = state

    /**
     * A response with no element is dropped rather than emitted.
     */
    override fun addToBookmark(elementId: String, elementType: ElementType): Flow<ElementResponse> =
        authApi.addToBookmarks(clientType, elementId, elementType.wireName).mapNotNull { it.element }

    override fun removeFromBookmark(elementId: String, elementType: ElementType): Flow<ElementResponse> =
        authApi.removeFromBookmarks(clientType, elementId, elementType.wireName).mapNotNull { it.element }

    override fun clearCache() {
        state.value = cachedPage
    }

    override fun isRefreshNeeded(): Boolean = loaded
}
