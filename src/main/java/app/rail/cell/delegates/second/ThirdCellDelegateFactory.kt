/*
 * Builds the rail cell delegate for ContentItem.EmptyItem placeholders, bound to a
 * SkeletonHoverBinding layout. One view holder spec is created when the object initializes, and
 * every delegate that createDelegate returns shares it. Clicks and focus changes go to handlers
 * that do nothing, and cells are chosen by type alone.
 */
package app.rail.cell.delegates.second

import app.content.item.ContentItem
import app.recycler.prefetch.ViewHolderSpec
import tv.hover.rail.skeleton.binding.SkeletonHoverBinding
import ui.rail.cell.DslRailCellDelegate

/**
 * Factory used to create new delegate
 */
object ThirdCellDelegateFactory {

    /**
     * Returns a new instance of [DslRailCellDelegate]
     * for [ContentItem.EmptyItem] cells
     */
    fun createDelegate(): DslRailCellDelegate<ContentItem.EmptyItem, ContentItem, SkeletonHoverBinding> {
        return DslRailCellDelegate<ContentItem.EmptyItem, ContentItem, SkeletonHoverBinding>(
            cellDefinition = delegate,
            cellDelegate = SkeletonHoverAction.INSTANCE,
            onItemClicked = ThirdNoOpItemHandler,
            onItemFocusChanged = ThirdNoOpScrollHandler,
            itemPredicate = ThirdItemPredicate
        )
    }

    /**
     * Matches only [ContentItem.EmptyItem] items.
     */
    object ThirdItemPredicate : (ContentItem, List<ContentItem>, Int) -> Boolean {
        override fun invoke(p1: ContentItem, p2: List<ContentItem>, p3: Int): Boolean {
            // The list and position arguments are ignored, so every EmptyItem matches wherever it
            // sits in the rail.
            return p1 is ContentItem.EmptyItem
        }
    }

    /**
     * Fills the click slot so that selecting a placeholder triggers nothing.
     */
    object ThirdNoOpItemHandler : (ContentItem.EmptyItem) -> Unit {
        override fun invoke(p1: ContentItem.EmptyItem) = Unit
    }

    /**
     * Fills the focus slot so focus moving over a placeholder is reported to no one.
     */
    object ThirdNoOpScrollHandler : (Boolean, Int) -> Unit {
        override fun invoke(p1: Boolean, p2: Int) = Unit
    }

    /**
     * prefetchSize is passed to DslRailCellDelegate.create as 6.
     */
    val delegate: ViewHolderSpec =
        DslRailCellDelegate.create(SkeletonHoverInflater.INSTANCE as (android.view.LayoutInflater, android.view.ViewGroup, Boolean) -> SkeletonHoverBinding, prefetchSize = 6)
}
