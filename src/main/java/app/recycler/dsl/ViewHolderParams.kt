/*
 * Wraps a view holder as the receiver for holder-level DSL blocks.
 */
package app.recycler.dsl

import androidx.recyclerview.widget.RecyclerView

class ViewHolderParams<TViewHolder: RecyclerView.ViewHolder>(
    @JvmField val holder: TViewHolder
)
