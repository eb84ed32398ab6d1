/*
 * Serializable result that pairs a required callId with an optional PlaybackState.
 */
package ru.fenvinor.sdk.domain.oldEntity.response

import kotlinx.serialization.Serializable
import ru.fenvinor.sdk.domain.oldEntity.model.PlaybackState

/**
 * Because playbackState defaults to null, input without that key still decodes.
 */
@Serializable
data class PlaybackResponse(
    val callId: String,
    val playbackState: PlaybackState? = null
)
