/*
 * View binding holding only the root FrameLayout of the genre to-start hover layout, created by
 * GenreToStartHoverInflater.
 */
package ui.hover.rail.cell.genre.binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;

public final class GenreToStartHoverBinding implements ViewBinding {
    public final FrameLayout rootView;

    public GenreToStartHoverBinding(FrameLayout frameLayout) {
        this.rootView = frameLayout;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
