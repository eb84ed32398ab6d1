/*
 * Exposes the position of the titled list's inner rail as a CarouselPositionCallback. Reads and
 * writes go through the SingleRailAdapter attached to contentCardTitledListRecycler inside the
 * holder's item view. The recycler and its adapter are looked up on every call, so whichever
 * adapter is attached at that moment is used.
 */
package app.cinema.description.delegates;

import androidx.recyclerview.widget.RailsRecyclerView;
import androidx.recyclerview.widget.RecyclerView;

import app.input.back.KeyEventListener;
import app.ui.carousel.CarouselPositionCallback;
import app.view.extensions.CommonExtensionsKt;
import ru.fenvinor.ui.tv.recycler.rail.adapters.SingleRailAdapter;

import tv.fenvinor.androidtv.R;

public final class RailScrollPositionHolder implements CarouselPositionCallback {
    public final TitledRailAdapter.TitledViewHolder viewHolder;

    public RailScrollPositionHolder(TitledRailAdapter titledRailAdapter, TitledRailAdapter.TitledViewHolder titledViewHolder, int i, KeyEventListener keyEventListener) {
        this.viewHolder = titledViewHolder;
    }

    public RailScrollPositionHolder(TitledRailAdapter titledRailAdapter, TitledRailAdapter.TitledViewHolder titledViewHolder, int i) {
        this(titledRailAdapter, titledViewHolder, i, null);
    }

    @Override // app.ui.carousel.CarouselPositionCallback
    public int getPosition() {
        RailsRecyclerView railsRecyclerView = (RailsRecyclerView) this.viewHolder.itemView.findViewById(R.id.contentCardTitledListRecycler);
        RecyclerView.Adapter adapter = railsRecyclerView.getAdapter();
        // An adapter of another type, or no adapter at all, is turned into null, so the cast below
        // cannot fail.
        if (!(adapter instanceof SingleRailAdapter)) {
            adapter = null;
        }
        SingleRailAdapter singleRailAdapter = (SingleRailAdapter) adapter;
        // Without a SingleRailAdapter, null is handed to intOrZero instead of a position.
        return CommonExtensionsKt.intOrZero(singleRailAdapter != null ? Integer.valueOf(singleRailAdapter.getPosition()) : null);
    }

    @Override // app.ui.carousel.CarouselPositionCallback
    public void setPosition(int position) {
        RailsRecyclerView railsRecyclerView = (RailsRecyclerView) this.viewHolder.itemView.findViewById(R.id.contentCardTitledListRecycler);
        RecyclerView.Adapter adapter = railsRecyclerView.getAdapter();
        if (!(adapter instanceof SingleRailAdapter)) {
            adapter = null;
        }
        SingleRailAdapter singleRailAdapter = (SingleRailAdapter) adapter;
        // Without a SingleRailAdapter the write is dropped, so a position set before the adapter
        // is attached is not kept anywhere.
        if (singleRailAdapter != null) {
            singleRailAdapter.setPosition(position);
        }
    }
}
