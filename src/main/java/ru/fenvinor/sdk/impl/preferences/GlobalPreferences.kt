/*
 * Holds the config URL and a stored server time value, and offers string get and put by any key.
 * clear wipes the whole preference set for ALL, restores the config URL afterwards for
 * APP_SESSION, and does nothing for any other scope.
 */
package ru.fenvinor.sdk.impl.preferences

import android.content.SharedPreferences
import x0.a.r.c.prefs.delegate.StringPrefDelegate
import ru.fenvinor.sdk.domain.prefs.IGlobalPreferences
import app.common.marker.SessionScope
import toothpick.InjectConstructor

@InjectConstructor
class GlobalPreferences(
    private val prefs: SharedPreferences,
) : IGlobalPreferences {

    override var configUrl by StringPrefDelegate(prefs, PREF_CONFIG_URL)

    override fun clear(mode: SessionScope) {
        when (mode) {
            SessionScope.ALL -> prefs.edit().clear().apply()
            SessionScope.APP_SESSION -> {
                // The config URL survives this reset
                val url = configUrl
                prefs.edit().clear().apply()
                // Written after the clear so that this edit is applied on top of the emptied set.
                configUrl = url
            }
            else -> Unit
        }
    }

    override val serverTimeOffset: Long get() {
        // Reads 0 when nothing has been stored yet.
        val serverTime = prefs.getLong(PREF_SERVER_TIME, 0)
        return System.currentTimeMillis() - serverTime
    }

    override val serverTime: Long get() = serverTimeOffset

    /**
     * An absent key gives an empty string instead of null.
     */
    override fun getString(key: String): String = prefs.getString(key, null).orEmpty()

    override fun putString(key: String, value: String) = prefs.edit().putString(key, value).apply()

    override fun setServerTime(timestamp: Long) {
        val current = System.currentTimeMillis()
        // For example, a local clock of 1500 and a timestamp of 1000 store 500.
        val offset = current - timestamp
        prefs.edit().putLong(PREF_SERVER_TIME, offset).apply()
    }

    private companion object {
        const val PREF_CONFIG_URL = "pref.config.url"
        const val PREF_SERVER_TIME = "pref.server.time"
    }
}
