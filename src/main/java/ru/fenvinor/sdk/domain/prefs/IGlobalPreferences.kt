package ru.fenvinor.sdk.domain.prefs

import app.common.marker.SessionScope

/** Settings kept across sessions, and the offset of the server clock. */
interface IGlobalPreferences {
    fun clear(mode: SessionScope)

    /** Local time minus server time, in milliseconds. */
    val serverTimeOffset: Long

    /** A stored string setting, or an empty string when it is not set. */
    fun getString(key: String): String

    fun setServerTime(timestamp: Long)
}
