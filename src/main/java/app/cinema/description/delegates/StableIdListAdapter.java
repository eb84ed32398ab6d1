package app.cinema.description.delegates;

import java.util.List;

import app.content.card2.ContentCard;
import app.payment.success.model.tabs.DescriptionScreenItem;

/**
 * List adapter over genre lists built from the given delegates.
 */
public final class StableIdListAdapter extends r3.d.a.e<List<? extends ContentCard.Genre>> {
    public StableIdListAdapter(r3.d.a.c[] delegates, CinemaDescriptionDelegate cinemaDescriptionDelegate, DescriptionScreenItem descriptionScreenItem) {
        super(delegates);
    }

    // The position doubles as the item id.
    @Override
    public long f(int i) {
        // Ids change when items move, so an item keeps its id only while its position is
        // unchanged.
        return (long) i;
    }
}
