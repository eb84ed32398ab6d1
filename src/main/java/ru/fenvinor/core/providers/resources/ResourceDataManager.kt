/*
 * Answers string, plural, dimension, screen-size and locale lookups from the injected Context's
 * resources, so code that depends on ResourceManager needs no Context of its own; Toothpick builds
 * it through its constructor.
 */
package ru.fenvinor.core.providers.resources

import android.content.Context
import android.os.Build
import androidx.annotation.DimenRes
import app.core.resources.ResourceManager
import toothpick.InjectConstructor
import java.util.Locale

@InjectConstructor
class ResourceDataManager(
    private val context: Context,
) : ResourceManager {
    override fun getString(resId: Int): String = context.getString(resId)

    override fun getFormattedString(resId: Int, vararg args: Any): String =
        context.getString(resId, *args)

    /**
     * With no format arguments the two-argument overload returns the plural text unformatted, so a
     * literal percent sign in it is left as written.
     */
    override fun getQuantityString(id: Int, quantity: Int, vararg formatArgs: Any): String = when {
        formatArgs.isEmpty() -> context.resources.getQuantityString(id, quantity)
        else -> context.resources.getQuantityString(id, quantity, *formatArgs)
    }

    fun getDimension2(@DimenRes dimenRes: Int) = context.resources.getDimension(dimenRes)
    override fun getDimensionPixelSize(@DimenRes dimenResId: Int) =
        context.resources.getDimensionPixelSize(dimenResId)

    fun getScreenWidth() = context.resources.displayMetrics.widthPixels
    fun getScreenHeight() = context.resources.displayMetrics.heightPixels

    /**
     * From API 24 (N) the configuration holds a locale list, whose first entry is the primary
     * locale; older versions only have the deprecated single field.
     */
    override fun getLocale(): Locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        context.resources.configuration.locales.get(0)
    } else {
        @Suppress("DEPRECATION")
        context.resources.configuration.locale
    }

    companion object
}
