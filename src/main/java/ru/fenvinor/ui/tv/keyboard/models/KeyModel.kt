package ru.fenvinor.ui.tv.keyboard.models

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import kotlinx.serialization.Serializable

/**
 * One key of an on-screen keyboard layout, as read from the keyboard JSON assets.
 *
 * @property id key code: the lowercase character for a character key, or a command such as
 * "remove", "cancel", "done", "shift", "lang", "symbols", "voice"
 * @property text text shown on the key and typed by it; blank for an icon key
 * @property icon name of the drawable shown on the key, or null
 * @property width width in grid cells
 * @property height height in grid cells
 */
@Serializable
data class KeyModel(
    @JvmField val id: String,
    @JvmField val text: String = "",
    @JvmField val icon: String? = null,
    @JvmField val width: Int = 1,
    @JvmField val height: Int = 1,
) {

    /** The delete key removes the last character (or digit) of the input. */
    fun isRemoveKey(): Boolean = id == REMOVE_KEY_ID

    /** The icon drawable named by [icon], or null when the key has none or it is not bundled. */
    @SuppressLint("DiscouragedApi")
    fun getDrawable(context: Context): Drawable? {
        val name = icon ?: return null
        val resId = context.resources.getIdentifier(name, "drawable", context.packageName)
        return if (resId != 0) ContextCompat.getDrawable(context, resId) else null
    }

    private companion object {
        const val REMOVE_KEY_ID = "remove"
    }
}
