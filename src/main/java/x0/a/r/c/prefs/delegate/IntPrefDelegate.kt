/*
 * Backs an Int property with one SharedPreferences key, read on every access with the given
 * default and written through apply.
 */
package x0.a.r.c.prefs.delegate

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class IntPrefDelegate(
    private val preferences: SharedPreferences,
    private val name: String,
    private val defaultValue: Int
) : ReadWriteProperty<Any, Int> {
    override fun getValue(thisRef: Any, property: KProperty<*>): Int =
        preferences.getInt(name, defaultValue)

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Int) =
        preferences.edit().putInt(name, value).apply()
}
