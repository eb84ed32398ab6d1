package app.mapper

import app.analytics.AnalyticsTracker
import app.eldaren.element.RailElement
import app.table.SelectionMode

/**
 * Reports that the focus moved along a rail from [itemFrom] (null on the first focus) to [itemTo].
 */
fun trackPaging(
    tracker: AnalyticsTracker,
    mode: SelectionMode,
    eldarenSourceUrl: String,
    itemFrom: RailElement?,
    itemTo: RailElement?
) = tracker.trackRailAction(mode, eldarenSourceUrl, itemFrom, itemTo)
