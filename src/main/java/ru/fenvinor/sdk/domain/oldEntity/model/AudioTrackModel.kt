/*
 * Immutable record of one audio track's id, name, language, channel layout and MIME type.
 */
package ru.fenvinor.sdk.domain.oldEntity.model

import kotlinx.serialization.Serializable
import ru.fenvinor.sdk.domain.entity.AudioTrackChannel
import ru.fenvinor.sdk.domain.entity.ContentLanguage
import ru.fenvinor.sdk.domain.entity.MimeType

/**
 * Every property type must itself be serializable for kotlinx.serialization's generated serializer
 * to compile.
 */
@Serializable
data class AudioTrackModel(
    val id: String,
    val name: String,
    val language: ContentLanguage,
    val channels: AudioTrackChannel,
    val mimeType: MimeType
)
