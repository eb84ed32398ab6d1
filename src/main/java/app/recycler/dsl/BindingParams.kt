/*
 * Carries the item, its payload list and the view holder for one bind call.
 */
package app.recycler.dsl

import androidx.recyclerview.widget.RecyclerView

open class BindingParams<TItem, TViewHolder: RecyclerView.ViewHolder>(
    @JvmField val item: TItem,
    @JvmField val payloads: List<Any>,
    @JvmField val holder: TViewHolder
)
