/*
 * Delegation adapter over a list of genres. It hands the given delegates to its base class and
 * reports each row's position as its item id.
 */
package app.cinema.description.delegates;

import java.util.List;

import app.content.card2.ContentCard;
import app.payment.success.model.tabs.DescriptionScreenItem;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;

public final class StableIdListAdapter extends ListDelegationAdapter<List<? extends ContentCard.Genre>> {
    public StableIdListAdapter(AdapterDelegate[] delegates, CinemaDescriptionDelegate cinemaDescriptionDelegate, DescriptionScreenItem descriptionScreenItem) {
        super(delegates);
    }

    // The position doubles as the item id.
    @Override
    public long getItemId(int i) {
        // Ids follow positions, so after an insertion at index 0 the item formerly at index 0
        // reports id 1.
        return (long) i;
    }
}
