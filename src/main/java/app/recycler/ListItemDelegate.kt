package app.recycler

import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

/**
 * List item delegate whose binding goes through [bindItem]: subclasses bind the item of type [I]
 * taken from a list of [T] into their holder [VH].
 */
abstract class ListItemDelegate<I : T, T : Any, VH : RecyclerView.ViewHolder> : AbsListItemAdapterDelegate<I, T, VH>() {

    abstract fun bindItem(item: I, holder: VH, payloads: List<Any>)

    override fun onBindViewHolder(item: I, holder: VH, payloads: List<Any>) {
        bindItem(item, holder, payloads)
    }
}
