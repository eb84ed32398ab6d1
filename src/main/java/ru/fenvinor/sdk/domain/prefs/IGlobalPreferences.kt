package ru.fenvinor.sdk.domain.prefs

import app.common.marker.Dismissible
import app.common.marker.SessionScope

/** Settings kept across sessions, and the offset of the server clock. */
interface IGlobalPreferences : Dismissible {
    fun clear(mode: SessionScope)

    /** Local time minus server time, in milliseconds. */
    val serverTimeOffset: Long

    /** The server's clock now, by the offset last stored. */
    val serverTime: Long

    /** The config URL setting; empty or null means the built-in one. */
    var configUrl: String?

    /** A stored string setting, or an empty string when it is not set. */
    fun getString(key: String): String

    fun putString(key: String, value: String)

    fun setServerTime(timestamp: Long)
}
