/*
 * Holds the nullable lambdas a DSL definition registers: one for binding and three that take the
 * view holder as receiver; each stays null until assigned.
 */
package app.recycler.dsl

import androidx.recyclerview.widget.RecyclerView

open class DslHolder<TItem, TViewHolder : RecyclerView.ViewHolder,
        TBindingParams: BindingParams<out TItem, out TViewHolder>> {
    var bindingBlock: (TBindingParams.() -> Unit)? = null
    var holderBlock: (ViewHolderParams<TViewHolder>.() -> Unit)? = null
    var holderRecycledBlock: (ViewHolderParams<TViewHolder>.() -> Unit)? = null
    var holderDetachedBlock: (ViewHolderParams<TViewHolder>.() -> Unit)? = null
}
