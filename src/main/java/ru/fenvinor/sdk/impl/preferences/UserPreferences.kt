/*
 * Keeps the user id as a nullable string and the country code as a non-null string, both in
 * SharedPreferences under their own keys.
 */
package ru.fenvinor.sdk.impl.preferences

import android.content.SharedPreferences
import x0.a.r.c.prefs.delegate.NonNullStringPrefDelegate
import x0.a.r.c.prefs.delegate.StringPrefDelegate
import ru.fenvinor.sdk.domain.prefs.IUserPreferences
import toothpick.InjectConstructor

@InjectConstructor
class UserPreferences(
    prefs: SharedPreferences
) : IUserPreferences {

    override var userId: String? by StringPrefDelegate(prefs, PREF_USER_ID)
    /**
     * DEFAULT_COUNTRY_CODE is passed to the delegate as its default.
     */
    override var countryCode by NonNullStringPrefDelegate(prefs, PREF_COUNTRY, DEFAULT_COUNTRY_CODE)

    private companion object {
        const val PREF_USER_ID = "okkoUserId"
        const val PREF_COUNTRY = "pref.config.country"
        const val DEFAULT_COUNTRY_CODE = "ru"
    }
}
