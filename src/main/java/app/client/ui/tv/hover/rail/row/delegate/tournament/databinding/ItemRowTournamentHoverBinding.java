/*
 * Binds the tournament hover row: inflate builds it, and bind finds its header text and its
 * RecyclerView by id. bind throws a NullPointerException naming the first missing id and needs a
 * LinearLayout root.
 */
package app.client.ui.tv.hover.rail.row.delegate.tournament.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import tv.fenvinor.androidtv.R;

/**
 * View binding for layout item_row_tournament_hover.
 */
public final class ItemRowTournamentHoverBinding implements ViewBinding {
    /**
     * The LinearLayout root returned by getRoot; unlike the other two fields, it is not looked up
     * by id.
     */
    private final LinearLayout rootView;

    public final TextView itemHoverTournamentHeader;
    public final RecyclerView itemHoverTournamentRecycler;

    public ItemRowTournamentHoverBinding(LinearLayout rootView, TextView itemHoverTournamentHeader, RecyclerView itemHoverTournamentRecycler) {
        this.rootView = rootView;
        this.itemHoverTournamentHeader = itemHoverTournamentHeader;
        this.itemHoverTournamentRecycler = itemHoverTournamentRecycler;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemRowTournamentHoverBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemRowTournamentHoverBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; the root is added to parent only when asked, so parent may be null
        // only when attachToParent is false.
        View root = inflater.inflate(R.layout.item_row_tournament_hover, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemRowTournamentHoverBinding bind(View rootView) {
        // id tracks the current lookup, so after a break the message names the missing view.
        int id;
        missingId: {
            id = R.id.itemHoverTournamentHeader;
            TextView itemHoverTournamentHeader = rootView.findViewById(id);
            if (itemHoverTournamentHeader == null) {
                break missingId;
            }
            id = R.id.itemHoverTournamentRecycler;
            RecyclerView itemHoverTournamentRecycler = rootView.findViewById(id);
            if (itemHoverTournamentRecycler == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new ItemRowTournamentHoverBinding((LinearLayout) rootView, itemHoverTournamentHeader, itemHoverTournamentRecycler);
        }
        // getResourceName yields the package:type/entry form of the missing id.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
