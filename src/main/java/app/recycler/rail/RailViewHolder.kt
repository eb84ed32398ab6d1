/*
 * Row holder whose recyclerView is the nested list that RailRowDelegate binds cells into.
 */
package app.recycler.rail

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class RailViewHolder(
    containerView: View,
    open val recyclerView: RecyclerView
) : RecyclerView.ViewHolder(containerView)
