/*
 * Builds the rail cell delegate for ContentItem.CoverItemB entries. One cell definition is made
 * once from CollectionHoverInflater with the value 6, and every delegate shares it. Each call to
 * create pairs that definition with the CollectionHoverInstaller setup, a type check and the
 * caller's focus and click callbacks.
 */
package app.hover.cell

import app.content.item.ContentItem
import ui.hover.rail.cell.sticker.binding.RailCellStickerBinding
import ui.rail.cell.DslRailCellDelegate
import ui.rail.cell.RailCellDsl

object ItemHoverFactory {
    val config = DslRailCellDelegate.create(CollectionHoverInflater.INSTANCE as (android.view.LayoutInflater, android.view.ViewGroup, Boolean) -> RailCellStickerBinding, 6)

    @JvmStatic
    fun create(
        onItemFocusChanged: (Boolean, Int) -> Unit,
        onItemClicked: (ContentItem.CoverItemB) -> Unit
    ): DslRailCellDelegate<ContentItem.CoverItemB, ContentItem, RailCellStickerBinding> =
        DslRailCellDelegate(
            cellDefinition = config,
            cellDelegate = CollectionHoverInstaller.INSTANCE as RailCellDsl.() -> Unit,
            itemPredicate = CardTypeMatcher.instance,
            onItemClicked = onItemClicked,
            onItemFocusChanged = onItemFocusChanged
        )

    /**
     * Accepts an item by its runtime type alone and ignores the list and position. A single shared
     * instance serves all delegates.
     */
    private class CardTypeMatcher : (Any, List<ContentItem>, Int) -> Boolean {
        override fun invoke(item: Any, items: List<ContentItem>, position: Int): Boolean =
            item is ContentItem.CoverItemB

        companion object {
            val instance = CardTypeMatcher()
        }
    }
}
