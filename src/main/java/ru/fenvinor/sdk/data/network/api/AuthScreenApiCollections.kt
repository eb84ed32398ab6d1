package ru.fenvinor.sdk.data.network.api

import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.json.JsonObject
import ru.fenvinor.sdk.domain.oldEntity.response.ScreenApiResponse

/**
 * One page of a collection screen, unfiltered; [allHubCollectionFlag] also asks for the inner
 * collections of a hub.
 */
fun AuthScreenApi.loadCollectionScreen(
    clientType: String,
    collectionId: String,
    elementType: String,
    limit: Int,
    offset: Int,
    allHubCollectionFlag: Boolean
): Flow<ScreenApiResponse> = getCollection(
    clientType = clientType,
    elementId = collectionId,
    elementType = elementType,
    limit = limit,
    offset = offset,
    withInnerCollections = allHubCollectionFlag,
    filter = JsonObject(emptyMap())
)

/**
 * One page of an element's content (a collection of a subscription, say), without its inner
 * collections. Every call goes to the server (the client keeps no HTTP cache), which is what
 * [forceRefresh] asks for.
 */
fun AuthScreenApi.loadElementPage(
    clientType: String,
    elementId: String,
    elementType: String,
    limit: Int,
    offset: Int,
    forceRefresh: Boolean
): Flow<ScreenApiResponse> = getCollection(
    clientType = clientType,
    elementId = elementId,
    elementType = elementType,
    limit = limit,
    offset = offset,
    withInnerCollections = false,
    filter = JsonObject(emptyMap())
)
