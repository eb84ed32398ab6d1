package ru.fenvinor.sdk.data.repository.catalogue

import app.catalogue.collection.remote.LocalCatalogueCollectionFlow
import app.menu.repository.CatalogueRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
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
     * The Int in the pair is produced by the wrapped local flow together with the element list.
     */
    override fun getCollectionElements(collectionId: String): Flow<Pair<List<CatalogueElementEntity>, Int>> {
        // The observed query is keyed by collectionId, so the flow re-emits when that stored
        // element changes.
        val dbFlow = localDataSource.database.createElementQueries().observeElement(collectionId)
        return LocalCatalogueCollectionFlow(dbFlow, localDataSource, collectionId).distinctUntilChanged()
    }

    /** Deletes the stored relations of the collection, so it is loaded anew. */
    override fun invalidateCollection(collectionId: String) =
        localDataSource.database.createElementQueries().invalidateCollection(collectionId)
}
