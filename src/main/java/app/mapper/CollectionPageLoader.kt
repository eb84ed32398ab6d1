package app.mapper

import app.catalogue.model.CataloguePagination
import app.menu.repository.CachePolicy
import app.menu.repository.CollectionListRepository
import kotlinx.coroutines.flow.Flow

/**
 * One page of [limit] rows from [offset] of the collection [collectionId], read as [cachePolicy]
 * says; the first page (offset 0) starts the collection's pages anew, later pages are appended.
 */
fun CollectionListRepository.loadCollectionPage(
    collectionId: String,
    cachePolicy: CachePolicy,
    limit: Int,
    offset: Int,
): Flow<CataloguePagination> =
    getCollectionList(collectionId, cachePolicy, limit, offset, offset == 0)
