package app.recycler.rail.scroll

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import x0.a.o.k.rail.scroll.holder.BaseDelegate

/**
 * Adapter of a single rail: its cells are drawn by [baseDelegates], and every focus change of a
 * bound cell is also reported to [onItemSelectionChanged] with the cell's position.
 */
abstract class BaseRailAdapter<TItemBase : Any>(
    vararg baseDelegates: BaseDelegate<out TItemBase, TItemBase, out BaseDelegate.CellViewHolder>,
) : ListDelegationAdapter<List<TItemBase>>(
    *baseDelegates.map {
        @Suppress("UNCHECKED_CAST")
        (it as AdapterDelegate<List<TItemBase>>)
    }.toTypedArray()
) {

    var onItemSelectionChanged: ((position: Int, isSelected: Boolean) -> Unit)? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>) {
        super.onBindViewHolder(holder, position, payloads)
        // The delegate's own focus listener runs first, then the selection is reported.
        val delegateListener = holder.itemView.onFocusChangeListener
        holder.itemView.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            delegateListener?.onFocusChange(view, hasFocus)
            onItemSelectionChanged?.invoke(holder.bindingAdapterPosition, hasFocus)
        }
    }
}
