/*
 * Backs Fragment properties with the fragment's arguments Bundle, keyed by property name: reads go
 * through the get lambda, and writes go through the set lambda into the existing Bundle or a new
 * one. The default constructor writes with bundleOf, the Serializable variant writes with
 * putSerializable, and the top-level functions choose between them.
 */
package app.fragment.args

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.logging.Logger2
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class BundleArgumentDelegate<T>(
    private val get: Bundle.(String) -> Any?,
    private val set: Bundle.(String, T) -> Unit
) : ReadWriteProperty<Fragment, T> {

    /**
     * Reads the argument as stored and writes any value that a Bundle can hold.
     */
    constructor() : this({ name -> get(name) }, { name, value -> putAll(bundleOf(name to value)) })

    /**
     * The same delegate for Serializable arguments (enums, args classes).
     */
    class Serializable<T> : ReadWriteProperty<Fragment, T> by BundleArgumentDelegate<T>(
        { name -> getSerializable(name) },
        { name, value -> putSerializable(name, value as java.io.Serializable) }
    )

    /**
     * When there are no arguments or the key is absent, null is returned as T through an unchecked
     * cast, so even a non-null T can read as null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        return if (thisRef.arguments?.containsKey(property.name) == true) {
            get.invoke(thisRef.requireArguments(), property.name) as T
        } else {
            null as T
        }
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        // Null is never stored, so assigning null leaves any earlier value in place.
        if (value != null) {
            try {
                val args = thisRef.arguments ?: Bundle()
                set.invoke(args, property.name, value)
                // Attaches the Bundle, which is needed when there was none; a fragment that is
                // added and has saved state throws IllegalStateException here, and that exception
                // is only logged.
                thisRef.arguments = args
            } catch (e: IllegalStateException) {
                Logger2.multiplexer.debugThrowable(e)
            }
        }
    }

}

fun <T> argument(): BundleArgumentDelegate<T> = BundleArgumentDelegate()

/**
 * An argument that may be absent: it reads as null.
 */
fun <T> argumentOrNull(): BundleArgumentDelegate<T?> = BundleArgumentDelegate()

fun <T> serializableArgument(): ReadWriteProperty<Fragment, T> = BundleArgumentDelegate.Serializable()
