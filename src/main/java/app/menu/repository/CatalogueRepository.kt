package app.menu.repository

import kotlinx.coroutines.flow.Flow
import ru.fenvinor.sdk.domain.entity.content.CatalogueElementEntity

/** Catalogue collections as stored locally, with their total size. */
interface CatalogueRepository {

    fun getCollectionElements(collectionId: String): Flow<Pair<List<CatalogueElementEntity>, Int>>

    fun invalidateCollection(collectionId: String)
}
