package app.menu.repository

/** Whether the scores of sport events may be shown. */
interface ShowScorePolicy {

    val sportSettingsProperty: Boolean
}
