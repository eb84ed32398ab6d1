/*
 * Base adapter delegate that snaps each item view's state list animator to its current state
 * whenever the view attaches.
 */
package app.recycler.adapter

import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

abstract class StateAnimatorDelegate<I : T, T, VH : RecyclerView.ViewHolder>: AbsListItemAdapterDelegate<I, T, VH>() {

    override fun onViewAttachedToWindow(viewHolder: RecyclerView.ViewHolder) {
        // Views without a stateListAnimator are skipped.
        viewHolder.itemView.stateListAnimator?.jumpToCurrentState()
    }
}
