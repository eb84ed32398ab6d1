/*
 * Wraps the studios in items; a missing items field decodes as empty.
 */
package ru.fenvinor.sdk.domain.oldEntity.response

import kotlinx.serialization.Serializable

@Serializable
data class StudioListResponse(
    val items: List<StudioResponse> = emptyList(),
)
