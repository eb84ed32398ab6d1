/*
 * A navigation entry's label together with separate drawables for its normal and selected states.
 */
package app.ui.navigation.model

import android.graphics.drawable.Drawable

data class MainNavigationViewItem(
    val name: String,
    val drawable: Drawable,
    val drawableSelected: Drawable,
)
