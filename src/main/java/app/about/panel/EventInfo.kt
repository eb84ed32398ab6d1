/*
 * Groups an event's display data: titles, video quality, audio languages as one string, preview
 * flag and button text, an optional live-content label and the announce side.
 */
package app.about.panel

import app.content.card2.ContentCard
import ru.fenvinor.sdk.domain.entity.LiveContentType

data class EventInfo(
    val title: String,
    val subTitle: String?,
    val videoQuality: ContentCard.VideoQuality,
    val audioLanguages: String,
    val hasPreview: Boolean,
    val labelLiveContentType: LiveContentType?,
    val previewButtonText: String,
    val announce: AnnounceSide
) {
    enum class AnnounceSide {
        LEFT,
        RIGHT,
        NONE
    }
}
