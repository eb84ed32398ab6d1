/*
 * Stores Longs joined by bare commas, so [1, 2] becomes "1,2". An item that toLong cannot parse
 * throws on read.
 */
package x0.a.r.c.prefs.delegate

import android.content.SharedPreferences

class LongListPrefDelegate(
    preferences: SharedPreferences,
    name: String
) : ListPrefDelegate<Long>(preferences, name) {

    override fun createDefault(): List<Long> = emptyList()

    override fun parseItem(item: String): Long = item.toLong()

    override fun serializeItems(items: List<Long>): String = items.joinToString(",")
}
