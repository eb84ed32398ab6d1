/*
 * View binding holding only the root FrameLayout of the genre show-all hover layout, created by
 * GenreShowAllHoverInflater.
 */
package ui.hover.rail.cell.genre.binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;

public final class GenreShowAllHoverBinding implements ViewBinding {
    public final FrameLayout rootView;

    public GenreShowAllHoverBinding(FrameLayout frameLayout) {
        this.rootView = frameLayout;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
