/*
 * Compares old and new content item lists for a list diff. Two live items, or two live sticker
 * items, count as the same item only when their live text and live type match, and every other
 * pair counts as the same item.
 */
package zalsaza

import app.content.item.ContentBadgeType
import app.content.item.ContentItem
import app.content.item.ContentItem.LiveItem
import app.content.item.ContentItem.LiveStickerItem
import app.recycler.adapter.ListDiffCallback

class ItemDiffCallback(
    oldItems: List<ContentItem>, newItems: List<ContentItem>
) : ListDiffCallback<ContentItem>(oldItems, newItems) {

    /**
     * Every change reports ContentBadgeType.ON_AIR as its payload, whatever the positions.
     */
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        return ContentBadgeType.ON_AIR
    }

    override fun isSameItem(oldItem: ContentItem, newItem: ContentItem): Boolean {
        // Only two items of the same live subtype are compared field by field. A LiveItem paired
        // with a LiveStickerItem falls to the else branch and counts as the same.
        return when {
            oldItem is LiveStickerItem && newItem is LiveStickerItem ->
                oldItem.liveContentText == newItem.liveContentText && oldItem.liveContentType == newItem.liveContentType

            oldItem is LiveItem && newItem is LiveItem -> {
                oldItem.liveContentText == newItem.liveContentText && oldItem.liveContentType == newItem.liveContentType
            }
            else -> {
                true
            }
        }
    }

    override fun isSameContent(oldItem: ContentItem, newItem: ContentItem): Boolean {
        // equal items or items with the same id
        return oldItem == newItem || oldItem.id == newItem.id
    }
}
