/*
 * Serves catalogue collections from two sources. getCollectionElements watches the stored elements
 * of a collection in the local database. getCollection fetches one page from the remote source,
 * can store it in the database, and maps it to a pagination entity. invalidateCollection removes
 * what is stored. Each method creates a new element query object from localDataSource.database.
 */
package ru.fenvinor.sdk.data.repository.catalogue

import app.catalogue.collection.remote.LocalCatalogueCollectionFlow
import app.menu.repository.CatalogueRepository
import kotlinx.coroutines.flow.Flow
import app.catalogue.collection2.CataloguePaginationEntity
import app.mapper.toContentCollectionEntity
import app.view.extensions.intOrZero
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.sdk.data.repository.catalogue.datasource.LocalCatalogueCollectionDataSource
import ru.fenvinor.sdk.data.repository.catalogue.datasource.RemoteCatalogueCollectionDataSource
import ru.fenvinor.sdk.domain.entity.content.CatalogueElementEntity
import toothpick.InjectConstructor

@InjectConstructor
class CatalogueRepositoryImpl(
    private val localDataSource: LocalCatalogueCollectionDataSource,
    private val remoteDataSource: RemoteCatalogueCollectionDataSource
) : CatalogueRepository {

    /**
     * distinctUntilChanged drops an emission equal to the previous one, so collectors are not
     * updated again with the same items and total.
     */
    override fun getCollectionElements(collectionId: String): Flow<Pair<List<CatalogueElementEntity>, Int>> {
        val dbFlow = localDataSource.database.createElementQueries().observeElement(collectionId)
        // A collection not stored yet reads as an empty list.
        return LocalCatalogueCollectionFlow(dbFlow, localDataSource, collectionId).distinctUntilChanged()
            .map { (items, totalSize) -> items.orEmpty() to totalSize }
    }

    /**
     * The onEach step runs before the map step, so with saveToCache the raw response is written
     * together with its offset before the collector receives the mapped page.
     */
    override fun getCollection(
        collectionId: String,
        type: ElementType,
        offset: Int,
        limit: Int,
        useSvodFilter: Boolean,
        saveToCache: Boolean
    ): Flow<CataloguePaginationEntity> =
        remoteDataSource.fetchCollection(collectionId, type, offset, limit, useSvodFilter)
            .onEach { if (saveToCache) localDataSource.database.createElementQueries().saveScreenApiResponse(it, offset) }
            .map { response ->
                val collection = response.element
                // items holds at most one entry, the collection itself, and is empty when the
                // response has no element. If sizes are missing, intOrZero turns them into 0. For
                // example, a page of 20 items from a collection of 150 gives totalSize 150 and
                // incomingSize 20.
                CataloguePaginationEntity(
                    items = listOfNotNull(collection?.toContentCollectionEntity()),
                    totalSize = collection?.collectionItems?.totalSize.intOrZero(),
                    incomingSize = collection?.collectionItems?.items?.size.intOrZero()
                )
            }

    /** Deletes the stored relations of the collection, so it is loaded anew. */
    override fun invalidateCollection(collectionId: String) =
        localDataSource.database.createElementQueries().invalidateCollection(collectionId)
}
