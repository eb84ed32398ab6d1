/*
 * Adapter delegate that inflates a fixed layout into a ContainerViewHolder and handles items whose
 * exact runtime class equals itemClass. Subclasses fill in binding by overriding bindViewHolder.
 */
package app.recycler.adapter

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.view.extensions.inflateViewWithRoot

/**
 * @class LayoutDelegate
 *
 * Default delegate for layout items
 */
abstract class LayoutDelegate<I : T, T : Any>(@LayoutRes val viewHolderLayoutRes: Int, val itemClass: Class<*>): StateAnimatorDelegate<I, T, ContainerViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): ContainerViewHolder = ContainerViewHolder(parent.inflateViewWithRoot(viewHolderLayoutRes))

    /**
     * Exact class equality, so subclasses of itemClass are not matched here.
     */
    override fun isForViewType(item: T, items: MutableList<T>, position: Int): Boolean = item.javaClass == itemClass

    /**
     * Forwards to an open no-op, so subclasses override only what they bind.
     */
    override fun onBindViewHolder(item: I, holder: ContainerViewHolder, payloads: MutableList<Any>) = bindViewHolder(item, holder, payloads)

    open fun bindViewHolder(item: I, holder: ContainerViewHolder, payloads: List<Any>) {}
}
