/*
 * Immutable value holding one audio track's name, language, channel layout and MIME type.
 */
package app.content.card2

import ru.fenvinor.sdk.domain.entity.AudioTrackChannel
import ru.fenvinor.sdk.domain.entity.MimeType

data class AudioTrack(
        val name: String,
        val language: String,
        val channels: AudioTrackChannel,
        val mimeType: MimeType
)
