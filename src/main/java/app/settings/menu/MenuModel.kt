/*
 * Navigation items plus selected index; data-class equality compares both fields by value.
 */
package app.settings.menu

import app.ui.navigation.model.SecondaryNavigationViewItem as NavigationItem

data class MenuModel(
    val items: List<NavigationItem>,
    val selectedPos: Int
)
