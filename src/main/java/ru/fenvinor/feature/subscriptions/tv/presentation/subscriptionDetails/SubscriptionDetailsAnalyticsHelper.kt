/*
 * Sends select analytics for card clicks on the subscription details screen. Before the first
 * click the caller sets items to the shown cards, sets eldarenSourceUrl, and usually sets both
 * titles. A click finds the card's index in items and stores it in selectedIndex. If the card at
 * that index is a product card, it becomes a RailElement carrying the titles and is sent with
 * SELECT through trackRailAction.
 */
package ru.fenvinor.feature.subscriptions.tv.presentation.subscriptionDetails

import app.eldaren.element.RailElement
import app.rail.items.ContentItem
import app.rail.items.CatalogueItemBase
import app.mapper.trackRailAction
import app.table.SelectionMode
import app.analytics.EventMarker
import app.rail.items.CatalogueElement as ProductItem
import ru.fenvinor.sdk.domain.entity.ElementType
import toothpick.InjectConstructor

@InjectConstructor
class SubscriptionDetailsAnalyticsHelper(val analytics: EventMarker) {

    /**
     * Must be assigned before any click reaches trackRailAction; reading it unassigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var eldarenSourceUrl: String

    var pageTitle: String = ""
    var sourceTitle: String = ""

    /**
     * While null, onContentItemClick returns at once and nothing is recorded.
     */
    var items: List<ContentItem>? = null
    var selectedIndex: Int? = null

    fun List<ContentItem>.toElement(position: Int): RailElement? {
        // getOrNull returns null for any index outside the list, including the -1 that indexOf
        // gives for a missing card, so such clicks send nothing.
        return when (val contentItem = getOrNull(position)) {
            is ProductItem -> contentItem.buildElement(position)
            else -> null
        }
    }

    private fun ProductItem.buildElement(
        position: Int,
    ): RailElement {
        // The page is always 0; the position is the card's index in items.
        return RailElement(
            elementId = id,
            railType = ElementType.SUBSCRIPTION.name,
            railAlias = sourceTitle,
            collectionId = pageTitle,
            page = 0,
            pagePosition = position,
        )
    }

    /**
     * Reports the select of a clicked rail card; a card that is not among the shown items, or is
     * no product card, is not reported.
     */
    fun onContentItemClick(catalogueItem: CatalogueItemBase) {
        val shown = items ?: return
        val position = shown.indexOf(catalogueItem as? ContentItem ?: return)
        // Stored before the product check, so a non-product card or a missing card (-1) still
        // updates the selection.
        selectedIndex = position
        val element = shown.toElement(position) ?: return
        analytics.trackRailAction(SelectionMode.SELECT, eldarenSourceUrl, element)
    }
}
