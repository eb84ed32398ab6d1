/*
 * Backs a Long property with one SharedPreferences key, read on every access with the default and
 * written through apply, so later reads of the same prefs see the new value at once.
 */
package x0.a.r.c.prefs.delegate

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class LongPrefDelegate(
    private val preferences: SharedPreferences,
    private val name: String,
    private val defaultValue: Long
) : ReadWriteProperty<Any, Long> {
    override fun getValue(thisRef: Any, property: KProperty<*>): Long =
        preferences.getLong(name, defaultValue)

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Long) =
        preferences.edit().putLong(name, value).apply()
}
