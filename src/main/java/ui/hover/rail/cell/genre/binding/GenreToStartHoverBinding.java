package ui.hover.rail.cell.genre.binding;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Binding for the genre to-start cell, holding only its root.
 */
public final class GenreToStartHoverBinding implements p3.a0.a {
    public final FrameLayout rootView;

    public GenreToStartHoverBinding(FrameLayout frameLayout) {
        this.rootView = frameLayout;
    }

    @Override
    public View a() {
        return this.rootView;
    }
}
