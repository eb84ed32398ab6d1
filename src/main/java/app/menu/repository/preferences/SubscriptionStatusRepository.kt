package app.menu.repository.preferences

/** Global preferences: stored strings and the server time offset. */
interface SubscriptionStatusRepository {

    fun getStringValue(key: String): String

    /** The server time offset, against which purchases and live events are judged. */
    fun getLongValue(): Long

    /** Clears the settings of the app session. */
    fun clearSession()
}
