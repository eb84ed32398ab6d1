package app.tv.items

import app.domain.onair.LiveEvent
import app.sport.model.Identifiable
import ru.fenvinor.sdk.domain.entity.LiveContentType

/**
 * Not a data class, so equality is by reference unless Identifiable provides otherwise.
 */
class EventItem(
    val event: LiveEvent,
    val name: String,
    val coverUrl: String,
    var label: LiveContentType?,
    var status: String,
    var watchButtonText: String?,
    val detailButtonText: String
) : Identifiable<EventItem>, ContentTreeNode {

    override val id: String = event.id
    val alias = event.alias
    /**
     * isLive is taken from the event's hasHighFps flag, not from any live status.
     */
    val isLive = event.hasHighFps
    private val childNodes = mutableListOf<ContentTreeNode>()

    override fun getChildren(): MutableList<ContentTreeNode> = childNodes

    /**
     * The node's title is its cover URL: the cover delegates preload it as an image.
     */
    override fun getTitle(): String = coverUrl
}
