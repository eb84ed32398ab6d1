package ru.fenvinor.sdk.domain.oldEntity.response

import kotlinx.serialization.Serializable

/**
 * A page of related elements; [totalSize] counts all of them, also those not in [items].
 */
@Serializable
data class ElementRelationListResponse(
    val items: List<ElementRelationResponse>? = null,
    val totalSize: Int? = null,
)
