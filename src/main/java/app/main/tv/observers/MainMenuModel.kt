/*
 * Immutable snapshot of the menu: visible items plus the selected index.
 */
package app.main.tv.observers

import app.content.card2.MainMenuItem

data class MainMenuModel(
    val items: List<MainMenuItem>,
    val selectedPos: Int
)
