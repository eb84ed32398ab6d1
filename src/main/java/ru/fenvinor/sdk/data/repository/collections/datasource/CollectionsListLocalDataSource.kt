/*
 * Writes one page of a collection screen response into the local database through the query object
 * returned by createElementQueries.
 */
package ru.fenvinor.sdk.data.repository.collections.datasource

import app.serialization.codec.ContentPayload as AppDatabase
import ru.fenvinor.sdk.domain.oldEntity.response.ScreenApiResponse
import toothpick.InjectConstructor

@InjectConstructor
class CollectionsListLocalDataSource(
    val database: AppDatabase
) {

    /**
     * The offset and removeOldItems values pass through unchanged, so saveScreenApiResponse alone
     * decides which stored rows a page replaces.
     */
    fun cacheCollectionPage(response: ScreenApiResponse, offset: Int, removeOldItems: Boolean) {
        database.createElementQueries().saveScreenApiResponse(response, offset, removeOldItems)
    }

}
