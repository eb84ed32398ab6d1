package app.menu.repository.settings

/** Sport settings: 25 fps playback and showing the score. */
interface SettingsSportRepository {

    val fps25: Boolean

    val showScoreAllowed: Boolean
}
