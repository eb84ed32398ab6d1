/*
 * Game card model wrapping a Game: fixed logos, names and button text sit beside mutable labels,
 * goals, status and watch text. Its id comes from the game, and as a VisibilityListener each
 * visibility change sets whether the score is shown.
 */
package app.tv.items

import app.sport.model.Identifiable
import app.sport.model.VisibilityListener
import ru.fenvinor.sdk.domain.entity.LiveContentType
import ru.fenvinor.sdk.domain.entity.sport.Game

class GameItem(
    val game: Game,
    val coverUrl: String,
    var firstLabel: LiveContentType?,
    var secondLabel: LiveContentType?,
    val homeTeamLogoUrl: String,
    val homeTeamName: String,
    val awayTeamLogoUrl: String,
    val awayTeamName: String,
    var homeGoals: Int,
    var awayGoals: Int,
    var isShowScoreEnabled: Boolean,
    var status: String,
    val commentaryBy: String,
    var watchButtonText: String?,
    val detailButtonText: String,
    val hasHighFps: Boolean,
) : Identifiable<GameItem>, ContentTreeNode, VisibilityListener {

    /**
     * getChildren returns this list itself, so callers add or remove child nodes in place.
     */
    private val childNodes = mutableListOf<ContentTreeNode>()

    override fun getChildren(): MutableList<ContentTreeNode> = childNodes

    /**
     * The node's title is its cover URL: the cover delegates preload it as an image.
     */
    override fun getTitle(): String = coverUrl
    override val id: String = game.id

    override fun onVisibilityChanged(isEnabled: Boolean) {
        isShowScoreEnabled = isEnabled
    }
}
