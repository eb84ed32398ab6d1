/*
 * Wraps a RailLayoutHost and records in scrolledBy the distance that the last scrollContentBy call
 * actually moved. It also asks for no extra layout space on either side of the visible area.
 */
package app.contentcard.presentation

import androidx.recyclerview.widget.RecyclerView
import app.recycler.layout.LayoutManagerWrapper
import app.recycler.layout.RailLayoutHost

class ScrollTrackingLayoutManager(wrappee: RailLayoutHost) : LayoutManagerWrapper(wrappee) {

    var scrolledBy: Int = 0

    override fun scrollContentBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State): Int {
        scrolledBy = super.scrollContentBy(dy, recycler, state)
        return scrolledBy
    }

    override fun computeExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        extraLayoutSpace[0] = 0
        extraLayoutSpace[1] = 0
    }
}
