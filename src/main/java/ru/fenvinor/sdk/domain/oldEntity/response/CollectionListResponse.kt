/*
 * Serializable wrapper that carries collection entries as a list under items.
 */
package ru.fenvinor.sdk.domain.oldEntity.response

import kotlinx.serialization.Serializable

@Serializable
data class CollectionListResponse(val items: List<CollectionResponse>)
