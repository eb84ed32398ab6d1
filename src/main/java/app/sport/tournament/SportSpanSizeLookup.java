/*
 * Tells the tournament grid how many columns each position spans. It asks the attached adapter for
 * the position's view type and compares that with the logo header's view type.
 */
package app.sport.tournament;

import androidx.recyclerview.widget.DecoratableGridLayoutManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import app.sport.tv.adapter.header.TournamentLogoHeaderDelegate;

public final class SportSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final DecoratableGridLayoutManager layoutManager;
    public final RecyclerView recyclerView;

    public SportSpanSizeLookup(DecoratableGridLayoutManager layoutManager, RecyclerView recyclerView, TournamentFragment fragment) {
        this.layoutManager = layoutManager;
        this.recyclerView = recyclerView;
    }

    @Override
    public int getSpanSize(int position) {
        RecyclerView.Adapter adapter = this.recyclerView.getAdapter();
        // With no adapter attached, every position gets a single span.
        if (adapter != null) {
            int viewType = adapter.getItemViewType(position);
            Objects.requireNonNull(TournamentLogoHeaderDelegate.Companion);
            // The logo header takes the full row, every other item a single span
            if (viewType == TournamentLogoHeaderDelegate.headerSpec.getViewType()) {
                // The layout manager's O is read on each call, not stored, so a later change to it
                // applies on the next layout pass.
                return this.layoutManager.O;
            }
        }

        return 1;
    }
}
