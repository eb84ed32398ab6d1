package app.menu.repository

import kotlinx.coroutines.flow.Flow
import ru.fenvinor.sdk.domain.oldEntity.response.ElementResponse

/** Search, grouped search and the top searches. */
interface SearchRepository {

    /** Searches by keyword; each response is stored, then its result collection is emitted. */
    fun search(query: String, limit: Int, offset: Int): Flow<ElementResponse>

    /** The top searches, stored and emitted the same way. */
    fun getTopSearch(limit: Int, offset: Int): Flow<ElementResponse>
}
