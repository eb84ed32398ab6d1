package app.menu.repository

import app.catalogue.collection2.CataloguePaginationEntity
import kotlinx.coroutines.flow.Flow
import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.sdk.domain.entity.content.CatalogueElementEntity

/** Catalogue collections as stored locally, with their total size. */
interface CatalogueRepository {

    fun getCollectionElements(collectionId: String): Flow<Pair<List<CatalogueElementEntity>, Int>>

    fun invalidateCollection(collectionId: String)

    /**
     * Loads one page of the collection from the server; with [saveToCache] the answer is stored
     * first. Emits the page: the collection with the items of this page.
     */
    fun getCollection(
        collectionId: String,
        type: ElementType,
        offset: Int,
        limit: Int,
        useSvodFilter: Boolean,
        saveToCache: Boolean
    ): Flow<CataloguePaginationEntity>
}
