/*
 * Task that gives focus to the tournament grid when it runs. The grid is looked up through the
 * fragment at run time, not at construction, so the view must exist by the time the task runs.
 */
package app.sport.tournament;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import tv.fenvinor.androidtv.R;

public final class FocusTournamentRunnable implements Runnable {
    public final TournamentFragment owner;
    public final List items;

    public FocusTournamentRunnable(TournamentFragment owner, List items, boolean ignore) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public final void run() {
        ((RecyclerView) this.owner.findCachedView(R.id.tournamentGridRecycler)).requestFocus();
    }
}
