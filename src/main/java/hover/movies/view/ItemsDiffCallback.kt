/*
 * Compares old and new content item lists for a list diff. Items match by dataHashCode, and
 * contents match by equality or equal id. A change payload marks a sticker change when the text or
 * type of a sticker changed.
 */
package hover.movies.view

import app.content.item.ContentBadgeType
import app.content.item.ContentItem
import app.content.item.ContentItem.LiveStickerItem
import app.content.item.ContentItem.StickerItem
import app.recycler.adapter.ListDiffCallback

internal class ItemsDiffCallback(
    oldItems: List<ContentItem>,
    newItems: List<ContentItem>
) : ListDiffCallback<ContentItem>(oldItems, newItems) {

    override fun isSameItem(oldItem: ContentItem, newItem: ContentItem): Boolean {
        return oldItem.dataHashCode == newItem.dataHashCode
    }

    override fun isSameContent(oldItem: ContentItem, newItem: ContentItem): Boolean {
        return oldItem == newItem || oldItem.id == newItem.id
    }

    /**
     * Only a pair of the same sticker kind, both StickerItem or both LiveStickerItem, with a
     * different stickerText or stickerType yields ContentBadgeType.STICKER. Every other pair,
     * including mixed kinds, gets a fresh Any() that signals no badge change.
     */
    override fun createChangePayload(oldItem: ContentItem, newItem: ContentItem): Any {
        return when {
            oldItem is StickerItem && newItem is StickerItem ->
                if (oldItem.stickerText == newItem.stickerText &&
                    oldItem.stickerType == newItem.stickerType) Any()
                else ContentBadgeType.STICKER
            oldItem is LiveStickerItem && newItem is LiveStickerItem ->
                if (oldItem.stickerText == newItem.stickerText &&
                    oldItem.stickerType == newItem.stickerType) Any()
                else ContentBadgeType.STICKER
            else -> Any()
        }
    }
}
