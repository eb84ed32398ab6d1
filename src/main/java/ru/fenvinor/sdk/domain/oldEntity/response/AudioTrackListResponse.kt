/*
 * Wraps an asset's audio tracks; a missing items key decodes as empty.
 */
package ru.fenvinor.sdk.domain.oldEntity.response

import kotlinx.serialization.Serializable

@Serializable
data class AudioTrackListResponse(
    val items: List<AudioTrackResponse> = emptyList(),
)
