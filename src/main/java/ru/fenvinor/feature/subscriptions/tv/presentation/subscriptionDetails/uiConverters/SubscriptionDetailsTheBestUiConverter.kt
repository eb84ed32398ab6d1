/*
 * Builds the best-content row. Each content entry is mapped to a rail item by ContentItemMapper.
 * When there are more than five entries, a show-all tile for the subscription and a row item are
 * appended after them.
 */
package ru.fenvinor.feature.subscriptions.tv.presentation.subscriptionDetails.uiConverters

import app.core.resources.ResourceManager as Marker
import app.subscription.purchase.SubscriptionTheBestRow
import app.subscription.purchase.model.SubscriptionContent
import app.rail.items.CatalogueItemBase
import app.rail.items.RailItem
import app.sport.mapper.ContentItemMapper
import ru.fenvinor.sdk.domain.entity.ElementType
import toothpick.InjectConstructor

@InjectConstructor
class SubscriptionDetailsTheBestUiConverter(
    private val resources: Marker,
) {

    fun toModel(subscriptionTheBest: SubscriptionContent, isAnimated: Boolean): SubscriptionTheBestRow<CatalogueItemBase> {
        // The comparison is strict: six entries add the show-all pair, five do not.
        val showAllItem = if (subscriptionTheBest.contentList.size > SHOW_ALL_ITEM_VISIBLE_ROWS) {
            listOf(
                RailItem.ShowAllItem(
                    id = subscriptionTheBest.id,
                    type = ElementType.SUBSCRIPTION,
                ),
                RailItem.RowItem(rowId = if (isAnimated) 1 else 2)
            )
        } else null
        return SubscriptionTheBestRow(
            theBestList = (ContentItemMapper.toContentItems(subscriptionTheBest.contentList, false, resources) + (showAllItem ?: emptyList())),
            isAnimated = isAnimated,
        )
    }

    companion object {
        /**
         * The entry count above which the show-all tile is appended.
         */
        private const val SHOW_ALL_ITEM_VISIBLE_ROWS = 5
    }
}
