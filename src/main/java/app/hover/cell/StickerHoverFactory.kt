/*
 * Builds the rail cell delegate for ContentItem.LiveStickerItem entries. One cell definition is
 * made once from LiveEventHoverInflater with the value 6, and all delegates share it. Unlike the
 * cover-item factory, each call makes a new LiveEventHoverInstaller holding the given sticker
 * resources, so delegates built with different resources bind cells differently.
 */
package app.hover.cell

import app.availability.ui.resources.AvailabilityStickerResources
import app.content.item.ContentItem
import ui.hover.rail.cell.sticker.binding.RailCellContentBinding
import ui.rail.cell.DslRailCellDelegate
import ui.rail.cell.RailCellDsl

object StickerHoverFactory {
    val config = DslRailCellDelegate.create(LiveEventHoverInflater.INSTANCE as (android.view.LayoutInflater, android.view.ViewGroup, Boolean) -> RailCellContentBinding, 6)

    @JvmStatic
    fun create(
        resources: AvailabilityStickerResources,
        onItemFocusChanged: (Boolean, Int) -> Unit,
        onItemClicked: (ContentItem.LiveStickerItem) -> Unit
    ): DslRailCellDelegate<ContentItem.LiveStickerItem, ContentItem, RailCellContentBinding> =
        DslRailCellDelegate(
            cellDefinition = config,
            cellDelegate = LiveEventHoverInstaller(resources) as RailCellDsl.() -> Unit,
            itemPredicate = StickerTypeMatcher.instance,
            onItemClicked = onItemClicked,
            onItemFocusChanged = onItemFocusChanged
        )

    /**
     * Checks only whether the item is a LiveStickerItem; the list and position arguments play no
     * part in the decision.
     */
    private class StickerTypeMatcher : (Any, List<ContentItem>, Int) -> Boolean {
        override fun invoke(item: Any, items: List<ContentItem>, position: Int): Boolean =
            item is ContentItem.LiveStickerItem

        companion object {
            val instance = StickerTypeMatcher()
        }
    }
}
