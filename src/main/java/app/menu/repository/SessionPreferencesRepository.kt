package app.menu.repository

/** What the splash reads from and keeps in the preferences of the session. */
interface SessionPreferencesRepository {

    /** Whether a session of an earlier start is stored. */
    val hasOldSession: Boolean

    fun getAdvertisingId(): String?

    suspend fun saveAdvertisingId(advertisingId: String?)
}
