/*
 * Backs a nullable String property. Writing null through putString removes the key, so the next
 * read returns defaultValue, which is null unless one is passed.
 */
package x0.a.r.c.prefs.delegate

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class StringPrefDelegate(
    private val preferences: SharedPreferences,
    private val name: String,
    private val defaultValue: String? = null
) : ReadWriteProperty<Any, String?> {
    override fun getValue(thisRef: Any, property: KProperty<*>): String? =
        preferences.getString(name, defaultValue)

    override fun setValue(thisRef: Any, property: KProperty<*>, value: String?) =
        preferences.edit().putString(name, value).apply()
}
