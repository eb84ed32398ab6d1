/*
 * Serializable wrapper that holds the AssetResponse entries under the field items.
 */
package ru.fenvinor.sdk.domain.oldEntity.response

import kotlinx.serialization.Serializable

@Serializable
data class AssetListResponse(
    val items: List<AssetResponse>
)
