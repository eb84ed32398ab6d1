@file:JvmName("TextViewExtensionsKt")

package app.ui.text

import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes

/**
 * Shows [text], or hides the view when the text is null or blank; the [linkedViews] (a title of
 * the value, say) are shown and hidden with it.
 */
fun TextView.setTextOrGone(text: CharSequence?, vararg linkedViews: View) {
    val visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
    this.text = text
    this.visibility = visibility
    linkedViews.forEach { it.visibility = visibility }
}

/**
 * Sets the compound drawables by resource id (0 for none), at their intrinsic size, start and end
 * following the layout direction.
 */
fun TextView.setCompoundDrawablesDefaults(
    @DrawableRes startDrawableRes: Int = 0,
    @DrawableRes topDrawableRes: Int = 0,
    @DrawableRes endDrawableRes: Int = 0,
    @DrawableRes bottomDrawableRes: Int = 0,
) = setCompoundDrawablesRelativeWithIntrinsicBounds(startDrawableRes, topDrawableRes, endDrawableRes, bottomDrawableRes)

fun TextView.setCompoundDrawables(
    @DrawableRes start: Int,
    @DrawableRes top: Int,
    @DrawableRes end: Int,
    @DrawableRes bottom: Int,
) = setCompoundDrawablesDefaults(start, top, end, bottom)
