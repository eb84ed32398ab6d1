package ru.fenvinor.sdk.data.repository

import app.menu.repository.ElementsRepository
import app.serialization.codec.ContentPayload
import ru.fenvinor.sdk.domain.oldEntity.response.ElementResponse
import toothpick.InjectConstructor

@InjectConstructor
internal class ElementsRepositoryImpl(
    private val database: ContentPayload,
) : ElementsRepository {

    /**
     * Each call builds a new query object from the database.
     */
    suspend fun getElementById(elationId: String): ElementResponse? = database.createElementQueries().getElementById(elationId)

    suspend fun getElementByElationId(elationId: String): ElementResponse? = database.createElementQueries().getElementByElationId(elationId)

    /**
     * The query takes the date first and the id second. A null date is passed through to the query
     * as it is.
     */
    suspend fun updateBookmarkDate(id: String, bookmarkDate: Long?) =
        database.createElementQueries().updateBookmarkDate(bookmarkDate, id)
}
