package app.fragment.args

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.logging.Logger2
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class BundleArgumentDelegate<T>(
    private val get: Bundle.(String) -> T,
    private val set: Bundle.(String, T) -> Unit
) : ReadWriteProperty<Fragment, T?> {

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T? {
        // Checking the key first makes a missing argument read as null instead of whatever get
        // returns for an absent key.
        return if (thisRef.arguments?.containsKey(property.name) == true) {
            get.invoke(thisRef.requireArguments(), property.name)
        } else {
            null
        }
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T?) {
        // Null is never written, so assigning null leaves any earlier value in place.
        if (value != null) {
            try {
                val args = thisRef.arguments ?: Bundle()
                set.invoke(args, property.name, value)
                // An existing bundle has already been written to above, so the value survives even
                // if this reassignment throws; the exception is only logged.
                thisRef.arguments = args
            } catch (e: IllegalStateException) {
                Logger2.debugThrowable(e)
            }
        }
    }

}
