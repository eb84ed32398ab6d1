/*
 * Keeps two sport flags in SharedPreferences, the 25 fps flag and whether scores may be shown,
 * each read and written through a BooleanPrefDelegate that defaults to true.
 */
package ru.fenvinor.sdk.impl.preferences

import android.content.SharedPreferences
import x0.a.r.c.prefs.delegate.BooleanPrefDelegate
import ru.fenvinor.sdk.domain.prefs.ISportPreferences
import toothpick.InjectConstructor

@InjectConstructor
class SportPreferences(
    prefs: SharedPreferences
) : ISportPreferences {

    override var is25Fps by BooleanPrefDelegate(prefs, PREF_25_FPS, true)

    override var isShowScoreAllowed by BooleanPrefDelegate(prefs, PREF_SHOW_SCORE_ALLOWED, true)

    private companion object {
        const val PREF_25_FPS = "pref.config.25fps"
        // Changing either key leaves values already saved under the old key unread.
        const val PREF_SHOW_SCORE_ALLOWED = "pref.sport.showScoreAllowed"
    }
}
