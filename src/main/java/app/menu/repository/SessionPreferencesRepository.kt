package app.menu.repository

import ru.fenvinor.sdk.domain.entity.config.ConfigModel

/** What the splash reads from and keeps in the preferences of the session. */
interface SessionPreferencesRepository {

    /** Whether a session of an earlier start is stored. */
    val hasOldSession: Boolean

    fun getAdvertisingId(): String?

    /** The config saved from the last start that loaded one, or null. */
    fun getConfig(): ConfigModel?

    suspend fun saveAdvertisingId(advertisingId: String?)

    /** A session kept from an earlier start means this start is not the first one. */
    fun updateFirstLaunch(hasOldSession: Boolean)

    /** Whether the app came preinstalled, and the preinstall label. */
    fun setPreInstalledParams(params: Pair<Boolean, String>)

    fun setDeviceSoftware(deviceSoftware: String)
}
