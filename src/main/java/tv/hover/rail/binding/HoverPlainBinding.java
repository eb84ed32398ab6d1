package tv.hover.rail.binding;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Root-only binding, shared by hover cells with nothing inside to bind.
 */
public final class HoverPlainBinding implements p3.a0.a {
    public final FrameLayout root;

    public HoverPlainBinding(FrameLayout frameLayout) {
        this.root = frameLayout;
    }

    @Override
    public View a() {
        return this.root;
    }
}
