/*
 * Serializable record holding a trailer's url and media.
 */
package ru.fenvinor.sdk.domain.entity

import kotlinx.serialization.Serializable

/**
 * Only liveContentType is optional, defaulting to null.
 */
@Serializable
public data class Trailer(
    val liveContentType: LiveContentType? = null,
    val url: String,
    val media: Media,
)
