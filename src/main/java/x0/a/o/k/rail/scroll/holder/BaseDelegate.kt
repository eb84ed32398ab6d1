/*
 * Typed cell delegate of the rail lists: it takes the items whose class is clazz, inflates
 * layoutId into a CellViewHolder and gets bound through CellBindingDelegate, which asks this class
 * for the click listener and forwards focus changes here. Focus both marks the cell view selected
 * and reaches onItemFocused with the holder's position. Recycling undoes what binding set up.
 */
package x0.a.o.k.rail.scroll.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.recycler.rail.binding.BaseDelegateAdapter.ViewHolderBase

/**
 * Typed delegate of a rail cell: takes the items of [clazz], inflates [layoutId] for them and
 * reports clicks with the item and focus changes with the holder position.
 */
abstract class BaseDelegate<T : I, I : Any, VH : BaseDelegate.CellViewHolder>(
    @LayoutRes private val layoutId: Int,
    private val clazz: Class<T>,
    private val onItemClicked: ((T) -> Unit)? = null,
    private val onItemFocused: ((Boolean, Int) -> Unit)? = null,
) : CellBindingDelegate<T, I, VH>() {

    override fun isForViewType(item: I, items: MutableList<I>, position: Int): Boolean = clazz.isInstance(item)

    override fun onCreateViewHolder(parent: ViewGroup): VH = createViewHolder(parent)

    @Suppress("UNCHECKED_CAST")
    open fun createViewHolder(parent: ViewGroup): VH = createCellViewHolder(layoutId, parent) as VH

    /**
     * Null when no onItemClicked was given, so binding sets a null listener on the cell.
     */
    override fun createClickListener(item: T): View.OnClickListener? =
        onItemClicked?.let { listener -> View.OnClickListener { listener(item) } }

    override fun onFocusChanged(viewHolder: ViewHolderBase, hasFocus: Boolean) {
        // The view's selected state mirrors focus, so selected-state drawables follow the focused
        // cell.
        viewHolder.itemView.isSelected = hasFocus
        // bindingAdapterPosition is NO_POSITION (-1) when the holder is no longer bound to an
        // adapter.
        onItemFocused?.invoke(hasFocus, viewHolder.bindingAdapterPosition)
    }

    /**
     * Clears the listeners and item that binding set, so a reused view keeps no callbacks of its
     * previous item; holders that are not ViewHolderBase are left as they are.
     */
    override fun onViewRecycled(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder) {
        (holder as? ViewHolderBase)?.apply {
            itemView.setOnClickListener(null)
            itemView.onFocusChangeListener = null
            item = null
        }
    }

    open class CellViewHolder(containerView: View) : ViewHolderBase(containerView)

    companion object {
        fun createCellViewHolder(@LayoutRes layoutId: Int, parent: ViewGroup): CellViewHolder =
            CellViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))
    }
}
