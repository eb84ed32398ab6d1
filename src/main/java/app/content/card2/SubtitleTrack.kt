/*
 * Describes one subtitle track: URL, language, name, MIME type and forced flag.
 */
package app.content.card2

import ru.fenvinor.sdk.domain.entity.MimeType

data class SubtitleTrack(
        val url: String,
        val forced: Boolean,
        val language: String,
        val name: String,
        val mimeType: MimeType
)
