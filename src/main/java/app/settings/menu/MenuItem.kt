/*
 * Immutable menu entry value pairing title and alias with a ScreenSection analytics tag.
 */
package app.settings.menu

import app.analytics.screen.ScreenSection

data class MenuItem(
    val title: String,
    val alias: String,
    val analyticsName: ScreenSection
)
