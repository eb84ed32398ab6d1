package app.hover.cell

import app.content.item.ContentItem
import ui.hover.rail.cell.sticker.binding.RailCellStickerBinding
import ui.rail.cell.DslRailCellDelegate

/**
 * Builds rail cell delegates for CoverItemB entries, sharing one config built with
 * CollectionHoverInflater and 6.
 */
object ItemHoverFactory {
    val config = DslRailCellDelegate.createConfig(CollectionHoverInflater, 6)

    fun create(
        onItemFocusChanged: (Boolean, Int) -> Unit,
        onItemClicked: (ContentItem.CoverItemB) -> Unit
    ): DslRailCellDelegate<ContentItem.CoverItemB, ContentItem, RailCellStickerBinding> =
        DslRailCellDelegate(
            config = config,
            contentStickerInstaller = CollectionHoverInstaller,
            matcher = CardTypeMatcher.instance,
            onClick = onItemClicked,
            onFocusChange = onItemFocusChanged
        )

    /**
     * Accepts an item by its type alone; the list and position are ignored, so every CoverItemB in
     * a rail matches.
     */
    private class CardTypeMatcher : (Any, List<ContentItem>, Int) -> Boolean {
        override fun invoke(item: Any, items: List<ContentItem>, position: Int): Boolean =
            item is ContentItem.CoverItemB

        companion object {
            /**
             * One shared instance, since the matcher holds no state.
             */
            val instance = CardTypeMatcher()
        }
    }
}
