/*
 * Persists user settings in SharedPreferences through delegates: cellular and multiscreen flags
 * that default to false, and an integer continue-watch mode that defaults to 0. Each property is
 * bound to its own key.
 */
package ru.fenvinor.sdk.impl.preferences

import android.content.SharedPreferences
import x0.a.r.c.prefs.delegate.BooleanPrefDelegate
import x0.a.r.c.prefs.delegate.IntPrefDelegate
import ru.fenvinor.sdk.domain.prefs.ISettingsPreferences
import toothpick.InjectConstructor

@InjectConstructor
class SettingsPreferences(
    prefs: SharedPreferences
) : ISettingsPreferences {

    override var isCellularDataAllowed by BooleanPrefDelegate(prefs, PREF_CELLULAR, false)

    override var isMultiscreenAllowed by BooleanPrefDelegate(prefs, PREF_MULTISCREEN, false)
    /**
     * Reads before any write return 0.
     */
    override var continueWatchMode by IntPrefDelegate(prefs, PREF_CONTINUE_WATCH_MODE, 0)

    private companion object {
        const val PREF_CELLULAR = "pref.config.cellular"
        const val PREF_MULTISCREEN = "pref.config.multiscreen"
        const val PREF_CONTINUE_WATCH_MODE = "pref.config.continueWatchMode"
    }
}
