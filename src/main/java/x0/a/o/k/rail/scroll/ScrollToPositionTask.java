/*
 * Runnable that jumps a given row's inner rail list to a cell position and then queues focus work
 * on that list.
 */
package x0.a.o.k.rail.scroll;

import androidx.recyclerview.widget.RecyclerView;

import ru.fenvinor.core.recycler.rail.tv.adapters.RailRowAdapter;

public final class ScrollToPositionTask implements Runnable {
    public final RailRowAdapter adapter;
    public final int position;
    public final int offset;

    public ScrollToPositionTask(RailRowAdapter railRowAdapter, int i , int i2) {
        this.adapter = railRowAdapter;
        this.position = i;
        this.offset = i2;
    }

    @Override
    public final void run() {
        // If the adapter has no list for this row, the task does nothing.
        RecyclerView railView = this.adapter.railView(this.position);
        if (railView != null) {
            // scrollToPosition jumps without animation, so no smooth scroll is left running when
            // the focus task starts.
            railView.scrollToPosition(this.offset);
            // Posting queues CellFocusTask on the view's message queue, so it runs after this
            // scroll request has been handled rather than immediately.
            railView.post(new CellFocusTask(railView, this));
        }
    }
}
