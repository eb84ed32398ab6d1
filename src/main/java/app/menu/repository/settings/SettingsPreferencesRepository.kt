package app.menu.repository.settings

/** The download settings the settings screens show. */
interface SettingsPreferencesRepository {

    /** Whether downloads may use cellular data. */
    val cellularDataDownload: Boolean

    /** The name of the chosen download quality, or null. */
    val videoDownloadQuality: String?

    /** The name of the chosen download location, or null. */
    val videoDownloadLocation: String?
}
