/*
 * Keeps an in-memory pagination state for each collection id and fills it from the local database
 * or from the remote source. getCollectionList chooses the source by cache policy and converts
 * each response into a CataloguePagination. It then appends that page to the collection's state
 * flow, or replaces the state when refreshing. observeCollectionList returns that same flow.
 * resetCollection empties the states, and refreshCollectionFromLocal reloads one state from the
 * database in the background.
 */
package ru.fenvinor.sdk.data.repository.collections

import java.util.concurrent.ConcurrentHashMap
import app.catalogue.model.CatalogueCollection
import app.catalogue.model.CataloguePagination
import app.catalogue.collection2.CataloguePaginationEntity
import ru.fenvinor.sdk.domain.converters.CatalogueEntityDomainConverter
import app.mapper.toContentCollectionEntity
import kotlinx.coroutines.flow.first
import app.mapper.toContentCollectionEntityList
import app.menu.repository.CachePolicy
import app.menu.repository.CollectionListRepository
import app.view.extensions.intOrZero
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import ru.fenvinor.sdk.data.repository.collections.datasource.CollectionsListLocalDataSource
import ru.fenvinor.sdk.data.repository.collections.datasource.CollectionsListRemoteDataSource
import ru.fenvinor.sdk.domain.oldEntity.table.ElementTable
import toothpick.InjectConstructor

@InjectConstructor
class CollectionListRepositoryImpl(
    private val localDataSource: CollectionsListLocalDataSource,
    private val remoteDataSource: CollectionsListRemoteDataSource,
    private val converter: CatalogueEntityDomainConverter,
) : CollectionListRepository {

    /**
     * Holds one state flow per collection id, created on first use by getCollectionState.
     */
    private val collectionsCache: MutableMap<String, MutableStateFlow<CataloguePagination>> = ConcurrentHashMap()
    private val emptyPage = CataloguePagination(emptyList(), 0, 0)

    override fun getCollectionList(
        collectionId: String,
        cachePolicy: CachePolicy,
        limit: Int,
        offset: Int,
        refreshLocalCollection: Boolean
    ): Flow<CataloguePagination> {
        // Only LOCAL reads from the database; every other policy fetches from the network.
        val screenRes = when (cachePolicy) {
            CachePolicy.LOCAL -> {
                localDataSource.database.createElementQueries().observeCollection(collectionId).map { it?.element }
            }
            else -> {
                remoteDataSource
                    .fetchCollection(collectionId, limit, offset)
                    .onEach {
                        // A null response is not cached, but it still passes on as a null element
                        // and becomes an empty page.
                        it?.also { response ->
                            localDataSource.cacheCollectionPage(
                                response,
                                offset,
                                refreshLocalCollection
                            )
                        }
                    }
                    .map { response -> response?.element }
            }
        }

        return screenRes
            .map { response ->
                val items = response?.toContentCollectionEntityList(false) ?: emptyList()
                // Sizes that are missing count as 0.
                val totalSize = response?.collectionItems?.totalSize.intOrZero()
                val incomingSize = response?.collectionItems?.items?.size.intOrZero()

                converter.convertCollection(CataloguePaginationEntity(items, totalSize, incomingSize))
            }
            .onEach { list ->
                val currentList = if (refreshLocalCollection) emptyList() else {
                    getCollectionState(collectionId).value.items
                }
                val col = getCollectionState(collectionId)
                // Each emitted page is added to the stored items, while the sizes come from the
                // latest page only. For example, 20 stored items plus a new page of 20 give 40
                // items. With refreshLocalCollection set, the state holds only the new page.
                col.value = CataloguePagination(
                    items = currentList + list.items,
                    incomingSize = list.incomingSize,
                    totalSize = list.totalSize
                )
            }
    }

    override fun observeCollectionList(collectionId: String): Flow<CataloguePagination> {
        return getCollectionState(collectionId)
    }

    /**
     * Uses only the first response. That response is cached before the element check, so a
     * response with no element is still stored and then throws.
     */
    override suspend fun getCollection(collectionId: String, limit: Int, offset: Int): CatalogueCollection {
        val response = remoteDataSource.fetchCollection(collectionId, limit, offset).first()
        // The page is stored without dropping the earlier pages of the collection.
        localDataSource.cacheCollectionPage(response, offset, false)
        return converter.toCatalogueCollection((response.element ?: error("element can't be null")).toContentCollectionEntity())
    }

    override fun refreshCollectionFromLocal(collectionId: String) {
        // Runs in a new scope that is not tied to the caller; its result reaches observers only
        // through the state update in getCollectionList.
        CoroutineScope(Dispatchers.IO).launch {
            // In the LOCAL path, limit and offset are not used; refresh set to true makes the
            // stored collection replace the in-memory state.
            getCollectionList(collectionId, CachePolicy.LOCAL, 0, 0, true)
                .take(1)
                // failures of the local refresh are not propagated
                .catch { }
                .collect()
        }
    }

    override fun requestRecommendations(id: String) {
        localDataSource.database.createElementQueries()
            .insertRecommended("recommended", id, ElementTable.RelationColumn.COLLECTION_ITEMS.value)
    }

    /**
     * A null id resets every collection already in the cache. A given id resets only that one, and
     * an unknown id gets a new empty state.
     */
    override fun resetCollection(id: String?) {
        if (id != null) {
            getCollectionState(id).value = emptyPage
        } else {
            collectionsCache.keys.forEach { collectionId ->
                getCollectionState(collectionId).value = emptyPage
            }
        }
    }

    /**
     * Returns the same flow for an id on every call, so writes from getCollectionList reach the
     * observers of observeCollectionList.
     */
    fun getCollectionState(collectionId: String): MutableStateFlow<CataloguePagination> =
        collectionsCache.getOrPut(collectionId) {
            MutableStateFlow(emptyPage)
        }
}
