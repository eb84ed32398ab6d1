/*
 * Accepts any ListRow item and ignores the list and position arguments.
 */
package app.sport.tournament.delegates

import app.tv.items.ListRow

internal val FeaturedLiveEventMatcher: (Any, List<Any>, Int) -> Boolean = { item, _, _ ->
    item is ListRow
}
