package app.rail.cell.delegates.first

import app.content.item.ContentItem
import app.recycler.prefetch.ViewHolderSpec
import tv.hover.rail.binding.HoverPlainBinding
import ui.rail.cell.DslRailCellDelegate
import ui.rail.cell.RailCellDsl

/**
 * Factory used to create new delegate
 */
object SecondCellDelegateFactory {

    /**
     * Returns a new instance of [DslRailCellDelegate]
     * for [ContentItem.KeyedItem.IdentifiedItemSecond] cells
     */
    @JvmStatic
    fun createDelegate(
        onItemClicked: (ContentItem.KeyedItem.IdentifiedItemSecond) -> Unit,
        onItemFocusChanged: (Boolean, Int) -> Unit
    ): DslRailCellDelegate<ContentItem.KeyedItem.IdentifiedItemSecond, ContentItem, HoverPlainBinding> {
        // Every delegate built here shares the single view holder spec in delegate, so all second
        // cells use the same inflater; only the click and focus callbacks differ per call.
        return DslRailCellDelegate(
            cellDefinition = delegate,
            cellDelegate = SecondNoOpClickHandler,
            onItemFocusChanged = onItemFocusChanged,
            onItemClicked = onItemClicked,
            itemPredicate = SecondItemPredicate
        )
    }

    /**
     * Matches only [ContentItem.KeyedItem.IdentifiedItemSecond] items.
     */
    object SecondItemPredicate : (ContentItem, List<ContentItem>, Int) -> Boolean {
        /**
         * Only the item's type decides the match; the list and position are ignored, so a
         * IdentifiedItemSecond is claimed wherever it sits in the row.
         */
        override fun invoke(p1: ContentItem, p2: List<ContentItem>, p3: Int): Boolean {
            return p1 is ContentItem.KeyedItem.IdentifiedItemSecond
        }
    }


    /**
     * No-op initializer block for the cell delegate.
     */
    object SecondNoOpClickHandler : (RailCellDsl) -> Unit {
        /**
         * Returns Unit without touching the DSL, so the cell keeps whatever defaults
         * DslRailCellDelegate applies.
         */
        override fun invoke(dsl: RailCellDsl) = Unit
    }

    // view holder spec shared by the delegates created here
    val delegate: ViewHolderSpec =
        DslRailCellDelegate.create(ContentToStartHoverInflater.INSTANCE as (android.view.LayoutInflater, android.view.ViewGroup, Boolean) -> HoverPlainBinding)
}
