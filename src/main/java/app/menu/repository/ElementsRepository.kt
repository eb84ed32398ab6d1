package app.menu.repository

import kotlinx.coroutines.flow.Flow
import ru.fenvinor.sdk.domain.oldEntity.response.ElementResponse

/** Elements stored in the local database. */
interface ElementsRepository {

    suspend fun getElementById(elationId: String): ElementResponse?

    suspend fun getElementByElationId(elationId: String): ElementResponse?

    suspend fun updateBookmarkDate(id: String, bookmarkDate: Long?)

    /** The element that follows the given one (the next episode or part), if stored. */
    suspend fun getNextElement(elementId: String): ElementResponse?

    /** The stored recommendations, for the home-screen channel. */
    fun loadRecommendations(): Flow<List<ElementResponse>>
}
