package app.core.resources

import androidx.annotation.DimenRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import x0.a.o.j.marker.Marker
import java.util.Locale

/**
 * Access to the app's strings, plurals and dimensions for view models and converters, which hold
 * no Context. The implementation is ResourceDataManager (bound in PlatformModule); the bare
 * [Marker] type that many converters take is the same object.
 */
interface ResourceManager : Marker {
    fun getString(@StringRes resId: Int): String

    fun getFormattedString(@StringRes resId: Int, vararg args: Any): String

    fun getQuantityString(@PluralsRes id: Int, quantity: Int, vararg formatArgs: Any): String

    fun getDimensionPixelSize(@DimenRes dimenResId: Int): Int

    fun getLocale(): Locale
}
