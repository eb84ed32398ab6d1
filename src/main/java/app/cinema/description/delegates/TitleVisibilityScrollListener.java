/*
 * Hides the titled list's heading once its recycler has scrolled away from the top. It shows the
 * heading again when the recycler is back at vertical offset 0.
 */
package app.cinema.description.delegates;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import tv.fenvinor.androidtv.R;

public final class TitleVisibilityScrollListener extends RecyclerView.OnScrollListener {
    public final TitledRailAdapter.TitledViewHolder viewHolder;

    public TitleVisibilityScrollListener(TitledRailAdapter.TitledViewHolder titledViewHolder) {
        this.viewHolder = titledViewHolder;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The absolute vertical offset is used rather than dx or dy, so the result is right after
        // any number of small scrolls. For example, offset 12 hides the title and offset 0 shows
        // it.
        boolean isScrolled = recyclerView.computeVerticalScrollOffset() > 0;
        TextView textView = (TextView) this.viewHolder.itemView.findViewById(R.id.contentCardTitledListTitle);
        // INVISIBLE, so the title keeps its space and the layout does not shift.
        textView.setVisibility(isScrolled ? View.INVISIBLE : View.VISIBLE);
    }
}
