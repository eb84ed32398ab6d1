/*
 * Reacts only to a view gaining focus: it posts a RailUpdateTask to one of two containers in the
 * card. The container is the description scroll view when that view is focusable, and the genres
 * recycler otherwise. Losing focus does nothing.
 */
package app.cinema.description.delegates;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import tv.fenvinor.androidtv.R;

import unnamed.RailUpdateTask;

public final class FocusScrollListener implements View.OnFocusChangeListener {
    public final BaseRailAdapter.BaseRailViewHolder viewHolder;

    public FocusScrollListener(BaseRailAdapter.BaseRailViewHolder baseRailViewHolder) {
        this.viewHolder = baseRailViewHolder;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            ScrollView scrollView = (ScrollView) this.viewHolder.itemView.findViewById(R.id.contentCardDescriptionScrollView);
            ViewGroup scrollTarget;
            // The scroll view's focusability decides the target, so only one of the two containers
            // ever receives the task for a given focus change.
            if (scrollView.isFocusable()) {
                scrollTarget = (ScrollView) this.viewHolder.itemView.findViewById(R.id.contentCardDescriptionScrollView);
            } else {
                scrollTarget = (RecyclerView) this.viewHolder.itemView.findViewById(R.id.contentCardGenresRecycler);
            }
            // Posting defers the task to a later pass of the UI thread's message queue instead of
            // running it inside the focus callback.
            scrollTarget.post(new RailUpdateTask(0, this, scrollTarget, view));
        }
    }
}
