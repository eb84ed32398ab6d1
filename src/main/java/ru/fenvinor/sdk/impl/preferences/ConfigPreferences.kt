/*
 * Reads a ConfigModel that is stored as JSON under one SharedPreferences key; this class only
 * reads it, and a missing key yields null.
 */
package ru.fenvinor.sdk.impl.preferences

import android.content.SharedPreferences
import ru.fenvinor.sdk.domain.prefs.IConfigPreferences
import app.preset.JsonCodec
import ru.fenvinor.sdk.domain.entity.config.ConfigModel
import toothpick.InjectConstructor

@InjectConstructor
class ConfigPreferences(
    @JvmField val preferences: SharedPreferences
) : IConfigPreferences {

    private companion object {
        const val PREF_CONFIG = "pref.config.model"
    }

    /**
     * Decodes on every call with no caching, and a malformed stored string is not caught here, so
     * the decoding error reaches the caller.
     */
    override fun getConfig(): ConfigModel? {
        val configString = preferences.getString(PREF_CONFIG, null)
        return configString?.let { JsonCodec.json().decodeFromString(ConfigModel.serializer(), it) }
    }

}
