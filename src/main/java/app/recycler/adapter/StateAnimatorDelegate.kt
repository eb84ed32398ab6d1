package app.recycler.adapter

import androidx.recyclerview.widget.RecyclerView
import r3.d.a.b

abstract class StateAnimatorDelegate: b() {

    override fun h(viewHolder: RecyclerView.ViewHolder) {
        // Skips any running state animation so a rebound holder shows its final state at once.
        viewHolder.itemView.stateListAnimator?.jumpToCurrentState()
    }
}
