package ru.fenvinor.common.data.repository.catalogue.collection.hover.mapper

import app.catalogue.hover.CollectionItem
import app.catalogue.hover.HoverCollection
import app.catalogue.model.CatalogueCollection
import app.mapper.findCollection
import app.menu.repository.CachePolicy
import app.menu.repository.CollectionListRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * One page of the collections (rows) of a root collection, and how many rows it has in all.
 */
class HoverCollectionPage(
    val items: List<CatalogueCollection>,
    val total: Int,
)

/**
 * The cell at [position] of the loaded collection with id [rowId]; null when the row is not loaded
 * or has no cell there.
 */
fun List<HoverCollection>.findHoverEntry(rowId: String, position: Int): CollectionItem? =
    findCollection(rowId)?.items?.getOrNull(position)

/**
 * Loads the page of [limit] rows from [offset] of the root collection [collectionId] from the
 * server; the first page (offset 0) starts the stored copy anew, later pages are added to it.
 */
fun CollectionListRepository.loadCollectionPage(
    collectionId: String,
    limit: Int,
    offset: Int,
): Flow<HoverCollectionPage> =
    getCollectionList(collectionId, CachePolicy.REMOTE, limit, offset, offset == 0)
        .map { HoverCollectionPage(it.items, it.totalSize) }
