/*
 * Holds one audio track decoded from a serialized response.
 */
package ru.fenvinor.sdk.domain.oldEntity.response

import kotlinx.serialization.Serializable
import ru.fenvinor.sdk.domain.entity.AudioTrackChannel
import ru.fenvinor.sdk.domain.entity.ContentLanguage
import ru.fenvinor.sdk.domain.entity.MimeType

/**
 * Missing contentLanguage, langKey and name take their defaults; channels and mimeType have none,
 * so decoding requires both fields.
 */
@Serializable
data class AudioTrackResponse(
	@Serializable(with = ContentLanguage.UnknownDefaultSerializer::class)
	val contentLanguage: ContentLanguage = ContentLanguage.NONE,
	val langKey: String? = null,
	val name: String? = null,
	val channels: AudioTrackChannel,
	val mimeType: MimeType,
)
