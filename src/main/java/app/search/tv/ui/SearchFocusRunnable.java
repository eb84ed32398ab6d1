/*
 * When run, gives focus to the search recycler found through the fragment's cached view lookup; if
 * that lookup returns null, it does nothing.
 */
package app.search.tv.ui;

import androidx.recyclerview.widget.RailsRecyclerView;

import tv.fenvinor.androidtv.R;

public final class SearchFocusRunnable implements Runnable {
    public final SearchFragment owner;

    public SearchFocusRunnable(final SearchFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void run() {
        RailsRecyclerView recycler = (RailsRecyclerView) this.owner.findCachedViewById(R.id.searchRecycler);
        if (recycler != null) {
            recycler.requestFocus();
        }
    }
}
