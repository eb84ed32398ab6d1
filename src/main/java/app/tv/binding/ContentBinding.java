/*
 * Holds the views of a content screen that combines rails, a video player and an age-access
 * overlay, with a frame layout as root. Each field is set once in the constructor, and getRoot
 * returns that frame layout so the binding can be used wherever a ViewBinding is expected.
 */
package app.tv.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RailsRecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;

import ru.fenvinor.ui.tv.widget.accessAge.AccessAgeView;
import ru.fenvinor.ui.tv.widget.error.ServiceErrorView;

import ui.tv.hover.sport.background.HoverSportBackgroundBinding;

public final class ContentBinding implements ViewBinding {
    public final AccessAgeView accessAgeView;
    public final HoverSportBackgroundBinding primaryRails;
    public final RailsRecyclerView railsRecyclerView;
    /**
     * Same type as primaryRails; the constructor assigns the two by argument position, primary
     * first and secondary second, so swapped arguments swap them without any error.
     */
    public final HoverSportBackgroundBinding secondaryRails;
    public final FrameLayout rootLayout;
    public final PlayerView playerView;


    /**
     * Arguments come in a fixed order: root, age overlay, primary and secondary background
     * bindings, rails list, player, then the error view.
     */
    public ContentBinding(FrameLayout rootLayout,
                          AccessAgeView accessAgeView,
                          HoverSportBackgroundBinding primaryRails,
                          HoverSportBackgroundBinding secondaryRails,
                          RailsRecyclerView railsRecyclerView,
                          PlayerView playerView,
                          ServiceErrorView streamErrorView) {
       this.rootLayout = rootLayout;
       this.accessAgeView = accessAgeView;
       this.primaryRails = primaryRails;
       this.secondaryRails = secondaryRails;
       this.railsRecyclerView = railsRecyclerView;
       this.playerView = playerView;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
