/*
 * Rail entry for a sports match, with mutable labels, goals, status and score visibility so one
 * item can be updated in place.
 */
package app.rail.items

import app.sport.model.Identifiable
import app.sport.model.VisibilityListener
import ru.fenvinor.sdk.domain.entity.LiveContentType

class SportsMatchItem(
    override val id: String,
    val alias: String?,
    val coverUrl: String,
    var firstLabel: LiveContentType?,
    var secondLabel: LiveContentType?,
    val homeTeamName: String,
    val awayTeamName: String,
    var homeGoals: Int,
    var awayGoals: Int,
    var isShowScoreEnabled: Boolean,
    var status: String,
    val hasHighFps: Boolean
) : CatalogueItemBase(), Identifiable<SportsMatchItem>, VisibilityListener {
    /**
     * Score display follows the item's visibility: becoming visible enables it, and becoming
     * hidden disables it.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        isShowScoreEnabled = visible
    }
}
