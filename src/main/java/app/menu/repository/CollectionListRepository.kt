package app.menu.repository

import app.catalogue.model.CatalogueCollection
import app.catalogue.model.CataloguePagination
import kotlinx.coroutines.flow.Flow

/**
 * Pages of a collection (a showcase, kids rails, ...), read from the stored copy or the server,
 * and kept as one observable state per collection id.
 */
interface CollectionListRepository {

    fun getCollectionList(
        collectionId: String,
        cachePolicy: CachePolicy,
        limit: Int,
        offset: Int,
        refreshLocalCollection: Boolean,
    ): Flow<CataloguePagination>

    fun observeCollectionList(collectionId: String): Flow<CataloguePagination>

    /** Loads one page of a single collection from the server, stores it and returns it. */
    suspend fun getCollection(collectionId: String, limit: Int, offset: Int): CatalogueCollection

    fun refreshCollectionFromLocal(collectionId: String)

    fun requestRecommendations(id: String)

    /** Resets the collection with the given id, or every known collection when id is null. */
    fun resetCollection(id: String?)
}
