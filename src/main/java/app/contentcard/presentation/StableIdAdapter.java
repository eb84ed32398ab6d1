package app.contentcard.presentation;

import java.util.List;

/**
 * Adapter whose item ids are the adapter positions, so an id follows the position, not the item.
 */
public final class StableIdAdapter extends r3.d.a.e<List<? extends Object>> {
    public StableIdAdapter(r3.d.a.d delegate, ContentCardFragment owner) {
        super(delegate);
    }

    // The adapter position doubles as the item id
    @Override
    public long f(int adapterPosition) {
        return (long) adapterPosition;
    }
}
