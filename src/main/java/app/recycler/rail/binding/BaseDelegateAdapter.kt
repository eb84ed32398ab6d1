package app.recycler.rail.binding

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import kotlinx.android.extensions.LayoutContainer

/**
 * Base of the rail cell delegates: finds the item of a position, and wires the holder's click
 * (with the bound item) and focus (with the focus flag and the cell position) to the listeners
 * while an item is bound.
 */
abstract class BaseDelegateAdapter(
    private val onItemClickListener: ((item: Any) -> Unit)? = null,
    private val onItemFocusChangedListener: ((hasFocus: Boolean, position: Int) -> Unit)? = null,
) : AdapterDelegate<List<Any>>() {

    abstract fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    abstract fun isForViewType(item: Any, items: List<Any>, position: Int): Boolean

    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        isForViewType(items[position], items, position)

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = createViewHolder(parent)

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
        onBindViewHolder(items[position], holder as ViewHolderBase, payloads)
    }

    /**
     * Keeps the item on the holder and sets the click and focus listeners for it.
     */
    open fun onBindViewHolder(item: Any, holder: ViewHolderBase, payloads: List<Any>) {
        holder.item = item
        holder.itemView.setOnClickListener(
            onItemClickListener?.let { listener -> View.OnClickListener { listener(item) } }
        )
        holder.itemView.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            onFocusChanged(holder, hasFocus)
        }
    }

    open fun onFocusChanged(holder: ViewHolderBase, hasFocus: Boolean) {
        holder.itemView.isSelected = hasFocus
        onItemFocusChangedListener?.invoke(hasFocus, holder.bindingAdapterPosition)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as? ViewHolderBase)?.apply {
            itemView.setOnClickListener(null)
            itemView.onFocusChangeListener = null
            item = null
        }
    }

    /**
     * Holder of one rail cell; [item] is the item bound to it, null while it is in the pool.
     */
    open class ViewHolderBase(view: View) : RecyclerView.ViewHolder(view), LayoutContainer {
        override val containerView: View get() = itemView

        var item: Any? = null

        /**
         * The view that shows the cell's content; the whole cell unless a holder says otherwise.
         */
        open fun contentView(): View = itemView

        /**
         * The view that takes focus when the cell is focused again; the whole cell by default.
         */
        val defaultFocusView: View get() = itemView

        open fun getFocusView(): View = defaultFocusView

        /**
         * Reports a focus change that happened inside a cell (on one of its children) as the
         * cell's own, to the focus listener that the delegate set on the cell view.
         */
        object FocusObserver {
            fun onFocusChange(view: View, hasFocus: Boolean) {
                view.onFocusChangeListener?.onFocusChange(view, hasFocus)
            }
        }
    }
}
