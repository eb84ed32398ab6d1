/*
 * A list adapter that delegates item views to an AdapterDelegatesManager and reports each row's
 * position as its item id.
 */
package app.contentcard.presentation;

import java.util.List;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;

public final class StableIdAdapter extends ListDelegationAdapter<List<? extends Object>> {
    public StableIdAdapter(AdapterDelegatesManager delegate, ContentCardFragment owner) {
        super(delegate);
    }

    // The adapter position doubles as the item id
    @Override
    public long getItemId(int adapterPosition) {
        // Ids stay stable only while items keep their positions; moving an item changes its id.
        return (long) adapterPosition;
    }
}
