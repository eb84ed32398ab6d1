/*
 * Provides the read half of the argument delegate. Given the arguments bundle and a key, it
 * returns the String stored under that key, or null when the key is absent.
 */
package ru.fenvinor.settings.tv.main.qr

import android.os.Bundle
import java.util.Date
import kotlin.reflect.KClass

// Reads a String-typed fragment argument from the arguments bundle
object BundleGetter : (Bundle, String) -> Any? {

    override fun invoke(thisRef: Bundle, name: String): Any? {
        val type: KClass<*> = String::class
        return when (type) {
            String::class -> thisRef.getString(name)
            Int::class -> thisRef.getInt(name)
            Boolean::class -> thisRef.getBoolean(name)
            Long::class -> thisRef.getLong(name)
            Date::class -> Date(thisRef.getLong(name))
            else -> throw TypeNotPresentException(String::class.java.simpleName, null)
        }
    }
}
