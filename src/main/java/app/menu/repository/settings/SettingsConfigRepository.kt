package app.menu.repository.settings

/** The app settings the settings screens show: multiscreen and cellular data. */
interface SettingsConfigRepository {

    val multiscreenAllowed: Boolean

    val cellularDataAllowed: Boolean
}
