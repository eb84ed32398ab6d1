package ru.fenvinor.sdk.data.repository.catalogue.datasource

import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import ru.fenvinor.sdk.data.network.api.AuthScreenApi
import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.sdk.domain.oldEntity.response.ScreenApiResponse
import toothpick.InjectConstructor

/**
 * Holds the API client and the client type string used for remote requests.
 */
@InjectConstructor
class RemoteCatalogueCollectionDataSource(
    private val api: AuthScreenApi,
    private val clientType: String
) {
    /**
     * One page of the collection, without inner collections; the filter says whether only what
     * the subscriptions give is asked for (the catalogue filter request's useSvodFilter).
     */
    fun fetchCollection(
        collectionId: String,
        type: ElementType,
        offset: Int,
        limit: Int,
        useSvodFilter: Boolean
    ): Flow<ScreenApiResponse> = api.getCollection(
        clientType = clientType,
        elementId = collectionId,
        elementType = type.name,
        limit = limit,
        offset = offset,
        withInnerCollections = false,
        filter = buildJsonObject { put("useSvodFilter", useSvodFilter) }
    )
}
