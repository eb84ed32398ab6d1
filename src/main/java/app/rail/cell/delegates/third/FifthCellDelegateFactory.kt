/*
 * Builds the rail cell delegate for ContentItem.AccessItem cells, bound to TitledCoverHolder
 * through the ProgramHoverInflater binding. One view holder spec is created when the object
 * initializes, and every returned delegate shares it. The caller's click and focus callbacks are
 * passed through for each delegate, and cells are picked by type alone.
 */
package app.rail.cell.delegates.third

import app.content.item.ContentItem
import app.recycler.prefetch.ViewHolderSpec
import app.tv.rail.holders.TitledCoverHolder
import ui.rail.cell.DslRailCellDelegate

/**
 * Factory used to create new delegate
 */
object FifthCellDelegateFactory {

    /**
     * Returns a new instance of [DslRailCellDelegate]
     * for [ContentItem.AccessItem] cells
     */
    @JvmStatic
    fun createDelegate(
        onItemFocusChanged: (Boolean, Int) -> Unit,
        onItemClicked: (ContentItem.AccessItem) -> Unit
    ): DslRailCellDelegate<ContentItem.AccessItem, ContentItem, TitledCoverHolder> {
        // The focus callback comes before the click callback in createDelegate's parameters, so
        // positional callers must keep that order.
        return DslRailCellDelegate<ContentItem.AccessItem, ContentItem, TitledCoverHolder>(
            cellDefinition = delegate,
            cellDelegate = ProgramHoverAction.INSTANCE,
            onItemClicked = onItemClicked,
            onItemFocusChanged = onItemFocusChanged,
            itemPredicate = FifthItemFilter
        )
    }

    /**
     * Matches only [ContentItem.AccessItem] items.
     */
    object FifthItemFilter : (ContentItem, List<ContentItem>, Int) -> Boolean {
        override fun invoke(p1: ContentItem, p2: List<ContentItem>, p3: Int): Boolean {
            // The list and index are not consulted; only the item's type decides.
            return p1 is ContentItem.AccessItem
        }
    }

    val delegate: ViewHolderSpec =
        DslRailCellDelegate.create(ProgramHoverInflater.INSTANCE as (android.view.LayoutInflater, android.view.ViewGroup, Boolean) -> TitledCoverHolder, prefetchSize = 6)
}
