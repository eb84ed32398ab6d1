package app.menu.repository.settings

/** Sport settings: 25 fps playback and showing the score. */
interface SettingsSportRepository {

    var fps25: Boolean

    var showScoreAllowed: Boolean
}
