/*
 * Rail row for subscription content that carries an optional subscription id and alias. Title
 * defaults to none and skeleton mode defaults to off.
 */
package app.subscription.purchase

import app.recycler.rail.row.CardSize
import app.recycler.rail.row.RailRowData

/**
 * Non-helper sections always get `CardSize.SMALL`.
 */
class SubscriptionSection<TCell>(
    title: String? = null,
    items: List<TCell>,
    val isHelper: Boolean = false,
    val subscriptionId: String? = null,
    val alias: String? = null,
    isSkeleton: Boolean = false,
) : RailRowData<TCell>(
    title = title,
    items = items,
    // helper rows are shown without a card size
    type = if (isHelper) null else CardSize.SMALL,
    isSkeleton = isSkeleton
)
