/*
 * A season entry with a cover, an optional icon label and a click action; because it is
 * Serializable, the runtime type of every field, clickAction included, must be serializable too.
 */
package app.about.panel

import androidx.annotation.DrawableRes
import java.io.Serializable

data class SeasonPanelItem(
    val title: String,
    val description: String?,
    val coverUrl: String,
    val label: Label?,
    val clickAction: AboutState.ClickAction
) : Serializable {
    data class Label(
        @DrawableRes val iconRes: Int,
        val text: String
    ) : Serializable
}
