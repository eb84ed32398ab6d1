/*
 * Requests one page of a collection screen from the network as a Flow of ScreenApiResponse.
 */
package ru.fenvinor.sdk.data.repository.collections.datasource

import kotlinx.coroutines.flow.Flow
import ru.fenvinor.sdk.data.network.api.AuthScreenApi
import ru.fenvinor.sdk.data.network.api.loadCollectionScreen
import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.sdk.domain.oldEntity.response.ScreenApiResponse
import toothpick.InjectConstructor

@InjectConstructor
class CollectionsListRemoteDataSource(
    private val clientType: String,
    private val authApi: AuthScreenApi
) {

    /**
     * Only collectionId, limit and offset come from the caller. The injected clientType, the
     * COLLECTION element type name and the all-hub flag set to true are the same on every request.
     */
    fun fetchCollection(collectionId: String, limit: Int, offset: Int): Flow<ScreenApiResponse> {
        return authApi.loadCollectionScreen(
            clientType = clientType,
            collectionId = collectionId,
            elementType = ElementType.COLLECTION.name,
            limit = limit,
            offset = offset,
            allHubCollectionFlag = true
        )
    }

}
