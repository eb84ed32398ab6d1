/*
 * Wraps an inflated item view as a RecyclerView holder and exposes that same itemView as its
 * LayoutContainer root.
 */
package app.recycler.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.LayoutContainer

open class ContainerViewHolder(containerView: View): RecyclerView.ViewHolder(containerView), LayoutContainer {

    override val containerView: View get() = itemView
}
