package app.about.panel

import app.content.card2.ContentCard.AudioQuality
import app.content.card2.VideoQuality

/**
 * Хранит информацию, необходимую для отображения плашки с информацией о выбранном
 * фильме на странице about.
 *
 * @property movieAboutInfo Информация о фильме для плашки.
 * @property audioQuality Качество аудио.
 * @property videoQuality Качество видео.
 * @property audioLanguages Язык аудио.
 * @property subTitleLanguages Язык сабов.
 */
data class AboutInfoPanel(
    val movieAboutInfo: String,
    val audioQuality: AudioQuality,
    val videoQuality: VideoQuality,
    val audioLanguages: String,
    val subTitleLanguages: String,
)
