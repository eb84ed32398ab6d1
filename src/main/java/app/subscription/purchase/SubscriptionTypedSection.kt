/*
 * Rail row tagged with a `RowType` so consumers can tell row kinds apart.
 */
package app.subscription.purchase

import app.recycler.rail.row.RailRowData

class SubscriptionTypedSection<TCell>(
    title: String?,
    items: List<TCell>,
    val rowType: RowType
) : RailRowData<TCell>(
    title = title,
    items = items
) {
    /**
     * These are the two kinds a typed section can carry.
     */
    enum class RowType {
        THE_BEST,
        MOVIES
    }
}
