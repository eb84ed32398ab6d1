package ru.fenvinor.sdk.domain.entity

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * MIME type of a media asset or of a track. [value] is the string the server sends, [type] the
 * MIME type handed to the player. An unknown value reads as UNKNOWN.
 */
@Serializable(with = MimeType.Companion::class)
enum class MimeType(val value: String, val type: String) {
    HLS("application/x-mpegURL", "application/x-mpegURL"),
    DASH("application/dash+xml", "application/dash+xml"),
    MP4("video/mp4", "video/mp4"),
    MP4_TS("video/mp2t", "video/mp2t"),
    AUDIO_AAC("audio/mp4a-latm", "audio/mp4a-latm"),
    AUDIO_AC3("audio/ac3", "audio/ac3"),
    AUDIO_EAC3("audio/eac3", "audio/eac3"),
    AUDIO_EAC3_ATMOS("audio/eac3-joc", "audio/eac3-joc"),
    SUB_VTT("text/vtt", "text/vtt"),
    SUB_SRT("application/x-subrip", "application/x-subrip"),
    SUB_EMBEDDED_SRT("embedded/x-subrip", "application/x-subrip"),
    UNKNOWN("", "");

    companion object : KSerializer<MimeType> {
        /** The companion itself, for Java callers that read it as a field. */
        @JvmField
        val deserializer: KSerializer<MimeType> = this

        fun fromValue(value: String?): MimeType =
            values().firstOrNull { it != UNKNOWN && it.value.equals(value, ignoreCase = true) } ?: UNKNOWN

        override val descriptor: SerialDescriptor =
            PrimitiveSerialDescriptor("ru.fenvinor.sdk.domain.entity.MimeType", PrimitiveKind.STRING)

        override fun deserialize(decoder: Decoder): MimeType = fromValue(decoder.decodeString())

        override fun serialize(encoder: Encoder, value: MimeType) = encoder.encodeString(value.value)
    }
}
