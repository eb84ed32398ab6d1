package ru.fenvinor.sdk.data.repository

import app.menu.repository.ElementsRepository
import app.serialization.codec.ContentPayload
import ru.fenvinor.sdk.domain.oldEntity.response.ElementResponse
import ru.fenvinor.sdk.domain.oldEntity.table.ElementTable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import toothpick.InjectConstructor

@InjectConstructor
internal class ElementsRepositoryImpl(
    val database: ContentPayload,
) : ElementsRepository {

    /**
     * Each call builds a new query object from the database.
     */
    override suspend fun getElementById(elationId: String): ElementResponse? = database.createElementQueries().getElementById(elationId)

    override suspend fun getElementByElationId(elationId: String): ElementResponse? = database.createElementQueries().getElementByElationId(elationId)

    /**
     * The query takes the date first and the id second. A null date is passed through to the query
     * as it is.
     */
    override suspend fun updateBookmarkDate(id: String, bookmarkDate: Long?) =
        database.createElementQueries().updateBookmarkDate(bookmarkDate, id)

    /**
     * The element after this one among the children of its stored parent (the next episode or
     * part); null when it is the last one or the parent is not stored.
     */
    override suspend fun getNextElement(elementId: String): ElementResponse? {
        val element = getElementById(elementId) ?: return null
        val parentId = element.parent?.element?.id ?: return null
        val siblings = getElementById(parentId)?.children?.items?.map { it.element } ?: return null
        val index = siblings.indexOfFirst { it.id == element.id }
        if (index < 0) return null
        return siblings.getOrNull(index + 1)?.let { next -> getElementById(next.id) ?: next }
    }

    /** The recommendations collection's items, as CollectionListRepository.requestRecommendations stores them. */
    override fun loadRecommendations(): Flow<List<ElementResponse>> = flow {
        emit(database.createElementQueries().findRelated(RECOMMENDATIONS_ID, ElementTable.RelationColumn.COLLECTION_ITEMS.value))
    }

    private companion object {
        const val RECOMMENDATIONS_ID = "recommended"
    }
}
