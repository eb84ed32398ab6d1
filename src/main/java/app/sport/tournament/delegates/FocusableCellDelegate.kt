/*
 * Base for delegates whose holders expose focusable views. It wires focus listeners across attach
 * and detach, and on each bind it prefetches child images before invoking the cover loader and the
 * base bind.
 */
package app.sport.tournament.delegates

import androidx.recyclerview.widget.RecyclerView
import x0.a.o.k.rail.scroll.holder.BaseDelegate
import app.tv.items.ContentTreeNode
import com.squareup.picasso.Picasso

/**
 * Class that mini delegate is focus aware.
 */
abstract class FocusableCellDelegate<T : I, I : ContentTreeNode, H : FocusAwareViewHolder>(
    private val coverLoader: (String) -> Unit,
    viewHolderLayoutRes: Int,
    itemClass: Class<T>,
    onItemClicked: ((T) -> Unit)? = null
) : BaseDelegate<T, I, H>(viewHolderLayoutRes, itemClass, onItemClicked) {

    // Focus listeners are set on the holder's focusable views while it is attached to the window
    // and removed again on detach.

    override fun onViewAttachedToWindow(viewHolder: RecyclerView.ViewHolder) {

        super.onViewAttachedToWindow(viewHolder)
        with(viewHolder as H) {
            // One listener instance per attach is shared by all of the holder's focusable views,
            // and the cast to H is unchecked.
            val focusChangeListener = FocusChangeListener()
            focusableViews.onEach { it.onFocusChangeListener = focusChangeListener }
        }
    }

    override fun onViewDetachedFromWindow(viewHolder: RecyclerView.ViewHolder) {

        with(viewHolder as H) {
            focusableViews.onEach { it.onFocusChangeListener = null }
        }

        super.onViewDetachedFromWindow(viewHolder)
    }

    override fun onBindViewHolder(item: T, holder: H, payloads: List<Any>) {

        // Each child's title is used as an image location and fetched into the Picasso cache with
        // no target, and empty titles are skipped.
        item.children.map { it.title }.forEach { title ->
            if (title.isNotEmpty()) {
                Picasso.get().load(title).fetch()
            }
        }

        // The cover loader receives the item's title and runs before the base bind.
        coverLoader.invoke(item.title)
        super.onBindViewHolder(item, holder, payloads)
    }
}
