/*
 * Builds the rail cell delegate for ContentItem.LiveItem cells, bound to LiveContentHolder through
 * the GameHoverInflater binding. One view holder spec is created when the object initializes, and
 * every returned delegate shares it. The caller's click and focus callbacks are passed through,
 * and the predicate selects cells by type alone.
 */
package app.rail.cell.delegates.third

import app.content.item.ContentItem
import app.recycler.prefetch.ViewHolderSpec
import app.tv.rail.holders.LiveContentHolder
import ui.rail.cell.DslRailCellDelegate

/**
 * Factory used to create new delegate
 */
object FourthCellDelegateFactory {

    /**
     * Returns a new instance of [DslRailCellDelegate]
     * for [ContentItem.LiveItem] cells
     */
    @JvmStatic
    fun createDelegate(
        onItemFocusChanged: (Boolean, Int) -> Unit,
        onItemClicked: (ContentItem.LiveItem) -> Unit
    ): DslRailCellDelegate<ContentItem.LiveItem, ContentItem, LiveContentHolder> {
        // The focus callback is the first parameter and the click callback the second, so
        // positional callers must not swap them.
        return DslRailCellDelegate<ContentItem.LiveItem, ContentItem, LiveContentHolder>(
            cellDefinition = delegate,
            cellDelegate = GameHoverAction.INSTANCE,
            onItemClicked = onItemClicked,
            onItemFocusChanged = onItemFocusChanged,
            itemPredicate = FourthItemFilter
        )
    }

    /**
     * Matches only [ContentItem.LiveItem] items.
     */
    object FourthItemFilter : (ContentItem, List<ContentItem>, Int) -> Boolean {
        override fun invoke(p1: ContentItem, p2: List<ContentItem>, p3: Int): Boolean {
            // The list and index are ignored; any LiveItem matches.
            return p1 is ContentItem.LiveItem
        }
    }

    val delegate: ViewHolderSpec =
        DslRailCellDelegate.create(GameHoverInflater.INSTANCE as (android.view.LayoutInflater, android.view.ViewGroup, Boolean) -> LiveContentHolder, prefetchSize = 6)

}
