package x0.a.o.k.rail.scroll;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Follow-up of ScrollToPositionTask, posted on the rail once it was scrolled: scrolls the rail to
 * the cell smoothly, then asks the adapter to focus that cell of the row.
 */
public final class CellFocusTask implements Runnable {
    public final RecyclerView railView;
    public final ScrollToPositionTask task;

    public CellFocusTask(RecyclerView railView, ScrollToPositionTask task) {
        this.railView = railView;
        this.task = task;
    }

    @Override
    public final void run() {
        this.railView.smoothScrollToPosition(this.task.offset);
        this.task.adapter.requestFocus(this.task.position, this.task.offset);
    }
}
