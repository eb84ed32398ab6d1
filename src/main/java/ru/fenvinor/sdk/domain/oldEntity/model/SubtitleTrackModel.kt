/*
 * Describes one subtitle track as a serializable value: where to fetch it, its language, its
 * format and whether it is forced.
 */
package ru.fenvinor.sdk.domain.oldEntity.model

import kotlinx.serialization.Serializable
import ru.fenvinor.sdk.domain.entity.ContentLanguage
import ru.fenvinor.sdk.domain.entity.MimeType

@Serializable
data class SubtitleTrackModel(
    val id: String,
    val url: String,
    val forced: Boolean,
    val language: ContentLanguage,
    val name: String,
    val mimeType: MimeType
)
