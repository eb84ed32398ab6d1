/*
 * Serializable holder that pairs a string id with a nested CollectionListResponse.
 */
package ru.fenvinor.sdk.domain.oldEntity.response

import kotlinx.serialization.Serializable

@Serializable
data class CollectionListHolderResponse(
    val id: String,
    val collectionItems: CollectionListResponse
)
