/*
 * Holds direct references to the views of the hover rail layout, with the root FrameLayout
 * returned by getRoot. Two nested HoverContentBinding instances cover the primary and secondary
 * row content. The player view, the age-access view and the rails recycler are kept for direct use
 * by whoever inflates the layout.
 */
package ui.tv.hover.rail.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RailsRecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;

import app.tv.hover.content.HoverContentBinding;

import ru.fenvinor.ui.tv.widget.accessAge.AccessAgeView;
import ru.fenvinor.ui.tv.widget.error.ServiceErrorView;

public final class HoverRailBinding implements ViewBinding {
    public final AccessAgeView accessAgeView;
    public final HoverContentBinding primaryRows;
    public final PlayerView playerView;
    public final RailsRecyclerView railsRecycler;
    public final FrameLayout rootView;
    public final HoverContentBinding secondaryRows;

    public HoverRailBinding(FrameLayout frameLayout, AccessAgeView accessAgeView, HoverContentBinding primaryRows, HoverContentBinding secondaryRows, RailsRecyclerView railsRecyclerView, PlayerView playerView, ServiceErrorView serviceErrorView) {
        // getRoot hands back this frame, so it has to be the layout's top-level view.
        this.rootView = frameLayout;
        this.accessAgeView = accessAgeView;
        // Each constructor argument maps one to one onto the field of the same role.
        this.primaryRows = primaryRows;
        this.secondaryRows = secondaryRows;
        this.railsRecycler = railsRecyclerView;
        this.playerView = playerView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
