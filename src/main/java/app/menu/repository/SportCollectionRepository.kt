/*
 * Loads one page of a sport collection, chosen by element id, offset and limit.
 */
package app.menu.repository

import app.domain.onair.SportCollectionPage
import kotlinx.coroutines.flow.Flow

interface SportCollectionRepository {

    fun getCollection(elementId: String, offset: Int, limit: Int): Flow<SportCollectionPage>
}
