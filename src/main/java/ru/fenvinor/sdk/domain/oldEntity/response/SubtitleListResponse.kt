/*
 * Serializable wrapper around a list of SubtitleResponse items.
 */
package ru.fenvinor.sdk.domain.oldEntity.response

import kotlinx.serialization.Serializable

/**
 * items is required, so input lacking it is rejected on decode.
 */
@Serializable
data class SubtitleListResponse(
    val items: List<SubtitleResponse>,
)
