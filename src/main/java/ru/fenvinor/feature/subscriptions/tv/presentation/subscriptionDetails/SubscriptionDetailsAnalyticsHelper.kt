package ru.fenvinor.feature.subscriptions.tv.presentation.subscriptionDetails

import app.eldaren.element.RailElement
import app.base.sdk.domain.entity.rail.ContentItem
import app.analytics.EventMarker
import app.base.ui.rails.items.model.ProductItem
import ru.fenvinor.sdk.domain.entity.ElementType
import toothpick.InjectConstructor

@InjectConstructor
class SubscriptionDetailsAnalyticsHelper(val analytics: EventMarker) {

    /**
     * Must be assigned before reading; reading it first throws
     * UninitializedPropertyAccessException.
     */
    lateinit var eldarenSourceUrl: String

    var pageTitle: String = ""
    var sourceTitle: String = ""

    var items: List<ContentItem>? = null
    var selectedIndex: Int? = null

    /**
     * Returns null when position is out of range or the item there is not a ProductItem, so
     * callers can skip reporting without checking bounds.
     */
    fun List<ContentItem>.toElement(position: Int): RailElement? {
        return when (val contentItem = getOrNull(position)) {
            is ProductItem -> contentItem.buildElement(position)
            else -> null
        }
    }

    /**
     * Every element is reported as row 0 of a single-row rail, with the column taken from the list
     * position.
     */
    private fun ProductItem.buildElement(
        position: Int,
    ): RailElement {
        return RailElement(
            id = id,
            type = ElementType.SUBSCRIPTION.name,
            title = sourceTitle,
            titlePage = pageTitle,
            positionRow = 0,
            positionCol = position,
        )
    }
}
