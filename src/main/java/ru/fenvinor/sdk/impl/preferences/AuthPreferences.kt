/*
 * Keeps three string tokens in the injected SharedPreferences, each property reading and writing
 * through a StringPrefDelegate under its own key.
 */
package ru.fenvinor.sdk.impl.preferences

import android.content.SharedPreferences
import x0.a.r.c.prefs.delegate.StringPrefDelegate
import ru.fenvinor.sdk.domain.prefs.IAuthPreferences
import toothpick.InjectConstructor

@InjectConstructor
class AuthPreferences(
    prefs: SharedPreferences
) : IAuthPreferences {

    override var persistentToken by StringPrefDelegate(prefs, PREF_PERSIST_TOKEN)

    override var tempToken by StringPrefDelegate(prefs, PREF_ACCESS_KEY)

    override var sessionToken by StringPrefDelegate(prefs, PREF_SESSION_ID)

    /**
     * These strings are the keys the tokens are saved under, so renaming one makes values already
     * stored on a device unreachable.
     */
    private companion object {
        const val PREF_PERSIST_TOKEN = "persistToken"
        const val PREF_ACCESS_KEY = "accessKey"
        const val PREF_SESSION_ID = "sessionId"
    }
}
