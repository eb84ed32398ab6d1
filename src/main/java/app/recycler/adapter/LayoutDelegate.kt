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
abstract class LayoutDelegate(@LayoutRes val viewHolderLayoutRes: Int, val itemClass: Class<*>): StateAnimatorDelegate() {

    override fun f(parent: ViewGroup): RecyclerView.ViewHolder = ContainerViewHolder(parent.inflateViewWithRoot(viewHolderLayoutRes))

    /**
     * Exact class match only; subclasses of itemClass are not handled by this delegate.
     */
    override fun k(item: Any, items: List<*>, position: Int): Boolean = item.javaClass == itemClass

    /**
     * Binds nothing by default; the layout is static.
     */
    override fun l(item: Any, holder: ContainerViewHolder, payloads: MutableList<Any>) {}
}
