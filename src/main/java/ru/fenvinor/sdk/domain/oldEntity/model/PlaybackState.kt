/*
 * Serializable playback status: a required error code plus an optional type that defaults to null.
 */
package ru.fenvinor.sdk.domain.oldEntity.model

import kotlinx.serialization.Serializable

@Serializable
data class PlaybackState(
    val errorCode: Int,
    val type: String? = null,
)
