/*
 * A secondary navigation entry: a label plus optional icon and background drawable resource ids,
 * which are null when absent.
 */
package app.ui.navigation.model

import androidx.annotation.DrawableRes

data class SecondaryNavigationViewItem(
    val name: String,
    @DrawableRes val icon: Int? = null,
    @DrawableRes val backgroundDrawableRes: Int? = null,
)
