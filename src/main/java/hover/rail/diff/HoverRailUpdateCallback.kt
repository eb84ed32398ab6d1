/*
 * Forwards list diff updates unchanged to a RecyclerView adapter callback. Change events are the
 * one exception: they arrive as real data positions and are redirected to the adapter positions of
 * the child views that show them.
 */
package hover.rail.diff

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.ListUpdateCallback
import app.content.item.ContentItem
import androidx.recyclerview.widget.RecyclerView
import app.ui.carousel.marker.CarouselMarker
import app.ui.list.ItemList
import ru.fenvinor.ui.tv.hover.rail.row.adapter.HoverRailRowAdapter

internal class HoverRailUpdateCallback(
    private val wrapped: AdapterListUpdateCallback,
    private val adapter: HoverRailRowAdapter<ItemList<ContentItem>, ContentItem>,
) : ListUpdateCallback {

    override fun onInserted(position: Int, count: Int) = wrapped.onInserted(position, count)

    override fun onRemoved(position: Int, count: Int) = wrapped.onRemoved(position, count)

    override fun onMoved(fromPosition: Int, toPosition: Int) = wrapped.onMoved(fromPosition, toPosition)

    /**
     * Only attached children are checked, and nothing is sent unless the RecyclerView is a
     * CarouselMarker. Several children that map to the same real position each get their own
     * notification.
     */
    override fun onChanged(position: Int, count: Int, payload: Any?) {
        (adapter.recyclerView as? CarouselMarker)?.forEachChild { child ->
            val viewHolderAdapterPosition = (child.layoutParams as RecyclerView.LayoutParams).viewAdapterPosition

            if (adapter.toRealPosition(viewHolderAdapterPosition) == position) {
                wrapped.onChanged(viewHolderAdapterPosition, count, payload)
            }
        }
    }
}
