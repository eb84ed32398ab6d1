package app.recycler.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import u3.a.a.a

open class ContainerViewHolder(containerView: View): RecyclerView.ViewHolder(containerView), a {

    /**
     * The item view itself serves as the container view.
     */
    override fun a(): View = itemView
}
