/*
 * Reports paging and selection on rails to analytics. Each paging call on a PlayableContent builds
 * a RailElement from the item, its position and its rail. It then reports that element together
 * with the one before it and keeps the new one as lastEvent. trackSelect reports the most recently
 * paged element without making a new one, so it only has data after a paging call.
 */
package app.sport.analytics

import app.analytics.EventMarker
import app.catalogue.state.PlayableContent
import app.eldaren.element.RailElement
import app.mapper.trackRailAction
import app.recycler.rail.row.ItemsProvider
import app.table.SelectionMode
import app.tv.items.CategorySection
import app.tv.items.TagSection

class RailClickDelegate(
    private val analytics: EventMarker,
    private val eldarenSourceUrl: String
) {
    /**
     * Null until the first PlayableContent is paged. Only trackPaging replaces it.
     */
    var lastEvent: RailElement? = null
        private set

    fun trackPaging(item: Any, position: Int, railNumber: Int, railItem: ItemsProvider<Any>?) {
        if (item is PlayableContent) {
            // Only category and tag sections carry rail data. Any other rail, or a null one, gives
            // three empty strings, and a section with a null type gives an empty type.
            val (type, id, alias) = when (railItem) {
                is CategorySection -> Triple(railItem.type?.name ?: "", railItem.id, railItem.alias)
                is TagSection -> Triple(railItem.type?.name ?: "", railItem.id, railItem.alias)
                else -> Triple("", "", "")
            }
            val event = RailElement(
                elementId = item.id,
                railType = type,
                collectionId = id,
                railAlias = alias,
                page = railNumber,
                pagePosition = position,
            )
            // The previous event is passed before it is overwritten, so the report covers the move
            // from the old element to the new one.
            analytics.trackRailAction(SelectionMode.PAGING, eldarenSourceUrl, lastEvent, event)
            lastEvent = event
        }
    }

    fun trackSelect() {
        analytics.trackRailAction(SelectionMode.SELECT, eldarenSourceUrl, lastEvent, null)
    }
}
