/*
 * Backs a String property that never yields null: if getString returns null, defaultValue is
 * returned instead. Writes go through apply.
 */
package x0.a.r.c.prefs.delegate

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class NonNullStringPrefDelegate(
    private val preferences: SharedPreferences,
    private val name: String,
    private val defaultValue: String = ""
) : ReadWriteProperty<Any, String> {
    override fun getValue(thisRef: Any, property: KProperty<*>): String =
        preferences.getString(name, defaultValue) ?: defaultValue

    override fun setValue(thisRef: Any, property: KProperty<*>, value: String) =
        preferences.edit().putString(name, value).apply()
}
