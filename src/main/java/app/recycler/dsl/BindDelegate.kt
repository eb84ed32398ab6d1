/*
 * Stores the single bind lambda of a DSL definition in the DslHolder given to the constructor.
 */
package app.recycler.dsl

import androidx.recyclerview.widget.RecyclerView

open class BindDelegate<TDslHolder : DslHolder<TItem, TViewHolder, TBindingParams>,
        TItem, TViewHolder : RecyclerView.ViewHolder, TBindingParams : BindingParams<out TItem, out TViewHolder>>(
    val dslDelegateHolder: TDslHolder
) {
    /**
     * Interface for abstraction viewholder bind function
     */
    fun bind(bindingBlock: BindingParams<out TItem, out TViewHolder>.() -> Unit) {
        // A second call throws instead of replacing the stored block, so the first bind stays in
        // effect.
        if (dslDelegateHolder.bindingBlock != null) {
            throw IllegalStateException("bind { ... } is already defined. Only one bind { ... } is allowed.")
        }

        dslDelegateHolder.bindingBlock = bindingBlock
    }
}
