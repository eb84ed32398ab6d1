/*
 * Provides the write half of the argument delegate by storing value under name with putString. The
 * value is cast to String first, so a null or non-String value makes the cast throw before
 * anything is written.
 */
package ru.fenvinor.settings.tv.main.qr

import android.os.Bundle
import java.util.Date
import kotlin.reflect.KClass

// Writes a String-typed fragment argument into the arguments bundle
object BundleSetter : (Bundle, String, Any?) -> Unit {

    override fun invoke(thisRef: Bundle, name: String, value: Any?) {
        val type: KClass<*> = String::class
        when (type) {
            String::class -> thisRef.putString(name, value as String)
            Boolean::class -> thisRef.putBoolean(name, value as Boolean)
            Int::class -> thisRef.putInt(name, value as Int)
            Long::class -> thisRef.putLong(name, value as Long)
            Date::class -> thisRef.putLong(name, (value as Date).time)
            else -> throw TypeNotPresentException(String::class.java.simpleName, null)
        }
    }
}
