/*
 * Base for list properties kept in a single SharedPreferences string. Subclasses supply the
 * default, how one item is parsed and how the list is joined.
 */
package x0.a.r.c.prefs.delegate

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

// Stores the list as a single comma-separated string.
abstract class ListPrefDelegate<T>(
    private val preferences: SharedPreferences,
    private val name: String
) : ReadWriteProperty<Any, List<T>> {

    override fun getValue(thisRef: Any, property: KProperty<*>): List<T> {
        val data = preferences.getString(name, "") ?: ""
        // A missing key or a blank string yields createDefault, so an empty list written out reads
        // back as the default.
        return if (data.isBlank()) {
            createDefault()
        } else {
            // Every comma splits, so items must not contain one: "3,7" becomes parseItem("3") and
            // parseItem("7").
            data.split(",").map { parseItem(it) }
        }
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: List<T>) =
        preferences.edit().putString(name, serializeItems(value)).apply()

    abstract fun createDefault(): List<T>

    abstract fun parseItem(item: String): T

    abstract fun serializeItems(items: List<T>): String

    companion object
}
