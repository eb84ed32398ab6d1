/*
 * Holds one sticker's resolved drawables, tints, pixel paddings and text color, as built by
 * buildResources from a spec.
 */
package app.availability.ui.resources

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable

data class AvailabilityUiResourcesData(
    val background: Drawable?,
    val backgroundTint: ColorStateList?,
    val paddingStart: Int,
    val paddingEnd: Int,
    val compoundStartDrawable: Drawable?,
    val compoundStartDrawableTint: ColorStateList?,
    val drawablePadding: Int,
    val textColor: ColorStateList
)
