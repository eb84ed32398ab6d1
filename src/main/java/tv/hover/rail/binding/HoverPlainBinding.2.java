package tv.hover.rail.binding;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Wraps a single root frame with no child views to look up.
 */
public final class HoverPlainBinding implements p3.a0.a {
    public final FrameLayout root;

    public HoverPlainBinding(FrameLayout frameLayout) {
        this.root = frameLayout;
    }

    @Override // p3.a0.a
    public View a() {
        return this.root;
    }
}
