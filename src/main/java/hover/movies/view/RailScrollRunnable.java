/*
 * Moves the hover fragment's rail when run, choosing one of two actions by the flag fixed at
 * construction.
 */
package hover.movies.view;

import kotlin.reflect.KProperty;

import ru.fenvinor.core.recycler.rail.tv.adapters.RailRowAdapter;

public final class RailScrollRunnable implements Runnable {
    public final RowsHolder owner;

    public final boolean scrollToFirst;

    public RailScrollRunnable(RowsHolder rowsHolder, boolean scrollToFirst) {
        this.owner = rowsHolder;
        this.scrollToFirst = scrollToFirst;
    }

    @Override
    public final void run() {
        // When true, the rail scrolls to the row the adapter state marks as selected, with 0 as
        // the second argument. When false, focus is restored with both flags true and the pair (0,
        // 0).
        if (this.scrollToFirst) {
            HoverMoviesFragment hoverMoviesFragment = this.owner.fragment;
            hoverMoviesFragment.getRailAdapter().scrollRailTo(this.owner.fragment.getRailAdapter().getState().getCurrentSelectedRow(), 0);
            return;
        }
        HoverMoviesFragment hoverMoviesFragment2 = this.owner.fragment;
        hoverMoviesFragment2.getRailAdapter().restoreFocus(true, true, new kotlin.Pair<>(0, 0));
    }
}
