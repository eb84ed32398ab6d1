/*
 * Keeps strings unchanged between bare commas. A list holding only an empty string is written
 * blank and so reads back as an empty list.
 */
package x0.a.r.c.prefs.delegate

import android.content.SharedPreferences

class StringListPrefDelegate(
    preferences: SharedPreferences,
    name: String
) : ListPrefDelegate<String>(preferences, name) {

    override fun createDefault(): List<String> = emptyList()

    override fun parseItem(item: String): String = item

    override fun serializeItems(items: List<String>): String = items.joinToString(",")
}
