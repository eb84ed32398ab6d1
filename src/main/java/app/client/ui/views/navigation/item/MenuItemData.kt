package app.client.ui.views.navigation.item

import android.graphics.drawable.Drawable

/**
 * Entry of the main navigation menu: its title and the icons shown while it is not selected and
 * while it is selected.
 */
data class MenuItemData(
    val title: String,
    val unselectedIcon: Drawable,
    val selectedIcon: Drawable,
)
