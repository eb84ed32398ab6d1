/*
 * Holds typed references to the hover movies screen's views: the access-age view, the rail list,
 * the player and the two background panels. bind looks the views up by id in a fixed order and
 * throws a NullPointerException naming the first id it cannot find. The two backgrounds are
 * wrapped in their own HoverContentBinding, so their inner views are checked too. The inflate
 * methods build the tree and hand its root to bind.
 */
package hover.movies.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RailsRecyclerView;
import androidx.viewbinding.ViewBinding;
import app.tv.hover.content.HoverContentBinding;
import com.google.android.exoplayer2.ui.PlayerView;
import ru.fenvinor.ui.tv.widget.accessAge.AccessAgeView;

import tv.fenvinor.androidtv.R;

/**
 * View binding for layout fragment_hover_movies; the two backgrounds are included part_hover_content layouts.
 */
public final class FragmentHoverMoviesBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final AccessAgeView hoverAccessAge;
    /**
     * Both backgrounds wrap the same layout, so its inner ids occur twice under the root. A
     * findViewById from the root returns only the first match, which these separate bindings
     * avoid.
     */
    public final HoverContentBinding hoverBackgroundNext;
    public final HoverContentBinding hoverBackgroundPrev;
    public final RailsRecyclerView hoverListRecycler;
    public final PlayerView hoverPlayer;

    public FragmentHoverMoviesBinding(FrameLayout rootView, AccessAgeView hoverAccessAge, HoverContentBinding hoverBackgroundNext, HoverContentBinding hoverBackgroundPrev, RailsRecyclerView hoverListRecycler, PlayerView hoverPlayer) {
        this.rootView = rootView;
        this.hoverAccessAge = hoverAccessAge;
        this.hoverBackgroundNext = hoverBackgroundNext;
        this.hoverBackgroundPrev = hoverBackgroundPrev;
        this.hoverListRecycler = hoverListRecycler;
        this.hoverPlayer = hoverPlayer;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentHoverMoviesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and adds the root itself, so bind always gets the layout's
     * root. The parent must be non-null when attachToParent is true.
     */
    public static FragmentHoverMoviesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_hover_movies, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentHoverMoviesBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.hoverAccessAge;
            AccessAgeView hoverAccessAge = rootView.findViewById(id);
            if (hoverAccessAge == null) {
                break missingId;
            }
            id = R.id.hoverBackgroundNext;
            View hoverBackgroundNextView = rootView.findViewById(id);
            if (hoverBackgroundNextView == null) {
                break missingId;
            }
            // The view under the include's id is the included layout's root, which
            // HoverContentBinding.bind expects. If a view inside it is missing, that bind throws
            // before the later ids here are checked.
            HoverContentBinding hoverBackgroundNext = HoverContentBinding.bind(hoverBackgroundNextView);
            id = R.id.hoverBackgroundPrev;
            View hoverBackgroundPrevView = rootView.findViewById(id);
            if (hoverBackgroundPrevView == null) {
                break missingId;
            }
            HoverContentBinding hoverBackgroundPrev = HoverContentBinding.bind(hoverBackgroundPrevView);
            id = R.id.hoverListRecycler;
            RailsRecyclerView hoverListRecycler = rootView.findViewById(id);
            if (hoverListRecycler == null) {
                break missingId;
            }
            id = R.id.hoverPlayer;
            PlayerView hoverPlayer = rootView.findViewById(id);
            if (hoverPlayer == null) {
                break missingId;
            }
            return new FragmentHoverMoviesBinding((FrameLayout) rootView, hoverAccessAge, hoverBackgroundNext, hoverBackgroundPrev, hoverListRecycler, hoverPlayer);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
