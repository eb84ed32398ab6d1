/*
 * Holds direct references to the views of the hover-sport fragment layout. inflate builds the
 * layout and hands it to bind, which looks up each required view by id in a fixed order and fails
 * on the first one that is absent. The two background fields are bindings of their own, made from
 * the included views found under their ids, so their child views are reached through them.
 */
package ru.fenvinor.feature.sport.tv.hover.viewbinding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RailsRecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.exoplayer2.ui.PlayerView;
import ru.fenvinor.ui.tv.widget.accessAge.AccessAgeView;
import ui.tv.hover.sport.background.HoverSportBackgroundBinding;

import tv.fenvinor.androidtv.R;

/**
 * View binding for layout fragment_hover_sport; the two backgrounds are included part_hover_sport_background layouts.
 */
public final class FragmentHoverSportBinding implements ViewBinding {
    /**
     * The layout's root, returned by getRoot; bind casts whatever view it receives to FrameLayout.
     */
    private final FrameLayout rootView;

    public final AccessAgeView hoverSportAccessAge;
    public final HoverSportBackgroundBinding hoverSportBackgroundNext;
    public final HoverSportBackgroundBinding hoverSportBackgroundPrev;
    public final RailsRecyclerView hoverSportListRecycler;
    public final PlayerView hoverSportPlayer;

    public FragmentHoverSportBinding(FrameLayout rootView, AccessAgeView hoverSportAccessAge, HoverSportBackgroundBinding hoverSportBackgroundNext, HoverSportBackgroundBinding hoverSportBackgroundPrev, RailsRecyclerView hoverSportListRecycler, PlayerView hoverSportPlayer) {
        this.rootView = rootView;
        this.hoverSportAccessAge = hoverSportAccessAge;
        this.hoverSportBackgroundNext = hoverSportBackgroundNext;
        this.hoverSportBackgroundPrev = hoverSportBackgroundPrev;
        this.hoverSportListRecycler = hoverSportListRecycler;
        this.hoverSportPlayer = hoverSportPlayer;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentHoverSportBinding inflate(LayoutInflater inflater) {
        // Creates a view with no parent, so the caller must add the root to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    public static FragmentHoverSportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToParent false even when attaching, so the root rather
        // than the parent is returned and then added explicitly. parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_hover_sport, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentHoverSportBinding bind(View rootView) {
        // Holds the id of the view being looked up, so after a break it names the view that was
        // missing.
        int id;
        // Each missing view breaks out of this block; the method returns from inside it only when
        // all five views are found.
        missingId: {
            id = R.id.hoverSportAccessAge;
            AccessAgeView hoverSportAccessAge = rootView.findViewById(id);
            if (hoverSportAccessAge == null) {
                break missingId;
            }
            id = R.id.hoverSportBackgroundNext;
            View hoverSportBackgroundNextView = rootView.findViewById(id);
            if (hoverSportBackgroundNextView == null) {
                break missingId;
            }
            // The include is bound from its found root view; a missing include never reaches this
            // call.
            HoverSportBackgroundBinding hoverSportBackgroundNext = HoverSportBackgroundBinding.bind(hoverSportBackgroundNextView);
            id = R.id.hoverSportBackgroundPrev;
            View hoverSportBackgroundPrevView = rootView.findViewById(id);
            if (hoverSportBackgroundPrevView == null) {
                break missingId;
            }
            HoverSportBackgroundBinding hoverSportBackgroundPrev = HoverSportBackgroundBinding.bind(hoverSportBackgroundPrevView);
            id = R.id.hoverSportListRecycler;
            RailsRecyclerView hoverSportListRecycler = rootView.findViewById(id);
            if (hoverSportListRecycler == null) {
                break missingId;
            }
            id = R.id.hoverSportPlayer;
            PlayerView hoverSportPlayer = rootView.findViewById(id);
            if (hoverSportPlayer == null) {
                break missingId;
            }
            return new FragmentHoverSportBinding((FrameLayout) rootView, hoverSportAccessAge, hoverSportBackgroundNext, hoverSportBackgroundPrev, hoverSportListRecycler, hoverSportPlayer);
        }
        // Reached only through a break. For example, if both the access-age view and the player
        // are missing, id still holds hoverSportAccessAge because it is checked first, and that
        // name goes into the exception.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
