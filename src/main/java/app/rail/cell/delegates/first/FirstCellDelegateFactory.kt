package app.rail.cell.delegates.first

import app.content.item.ContentItem
import app.recycler.prefetch.ViewHolderSpec
import tv.hover.rail.binding.HoverLabelBinding
import ui.rail.cell.DslRailCellDelegate
import ui.rail.cell.RailCellDsl

/**
 * Factory used to create new delegate
 */
object FirstCellDelegateFactory {

    /**
     * Returns a new instance of [DslRailCellDelegate]
     * for [ContentItem.KeyedItem.IdentifiedItemFirst] cells
     */
    @JvmStatic
    fun createDelegate(
        onItemClicked: (ContentItem.KeyedItem.IdentifiedItemFirst) -> Unit,
        onItemFocusChanged: (Boolean, Int) -> Unit
    ): DslRailCellDelegate<ContentItem.KeyedItem.IdentifiedItemFirst, ContentItem, HoverLabelBinding> {
        // Every delegate built here shares the single view holder spec in delegate, so all first
        // cells use the same inflater; only the click and focus callbacks differ per call.
        return DslRailCellDelegate(
            cellDefinition = delegate,
            cellDelegate = FirstNoOpClickHandler,
            onItemFocusChanged = onItemFocusChanged,
            onItemClicked = onItemClicked,
            itemPredicate = FirstItemPredicate
        )
    }

    /**
     * Matches only [ContentItem.KeyedItem.IdentifiedItemFirst] items.
     */
    object FirstItemPredicate : (ContentItem, List<ContentItem>, Int) -> Boolean {
        /**
         * Only the item's type decides the match; the list and position are ignored, so a
         * IdentifiedItemFirst is claimed wherever it sits in the row.
         */
        override fun invoke(p1: ContentItem, p2: List<ContentItem>, p3: Int): Boolean {
            return p1 is ContentItem.KeyedItem.IdentifiedItemFirst
        }
    }


    /**
     * No-op initializer block for the cell delegate.
     */
    object FirstNoOpClickHandler : (RailCellDsl) -> Unit {
        /**
         * Returns Unit without touching the DSL, so the cell keeps whatever defaults
         * DslRailCellDelegate applies.
         */
        override fun invoke(dsl: RailCellDsl) = Unit
    }

    // view holder spec shared by the delegates created here
    val delegate: ViewHolderSpec =
        DslRailCellDelegate.create(ContentShowAllHoverInflater.INSTANCE as (android.view.LayoutInflater, android.view.ViewGroup, Boolean) -> HoverLabelBinding)
}
