/*
 * Display state of a card with two teams' logos, names and goals, plus status, buttons and quality
 * flags; var fields are updated in place.
 */
package ui.card

import app.sport.model.Identifiable
import app.sport.model.VisibilityListener
import ru.fenvinor.sdk.domain.entity.LiveContentType

class DraneTro(
    override val id: String,
    val coverUrl: String,
    var labelType: LiveContentType?,
    val homeTeamLogoUrl: String,
    val homeTeamName: String,
    val awayTeamLogoUrl: String,
    val awayTeamName: String,
    var homeGoals: Int,
    var awayGoals: Int,
    var isShowScoreEnabled: Boolean,
    var status: String,
    var cardButtons: List<CardButton>,
    val hasHighFps: Boolean,
    val hasFullHd: Boolean,
    val hasUltraHd: Boolean,
    val audioLangs: String?,
    val properties: List<Pair<String, String>>,
    val watchButtons: List<GameCardButton>
) : Identifiable<DraneTro>, VisibilityListener {

    override fun onVisibilityChanged(visible: Boolean) {
        // Hiding the card switches the score display off; showing it switches it back on.
        isShowScoreEnabled = visible
    }
}
