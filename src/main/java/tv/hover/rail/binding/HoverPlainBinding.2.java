package tv.hover.rail.binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Wraps a single root frame with no child views to look up.
 */
public final class HoverPlainBinding implements ViewBinding {
    public final FrameLayout root;

    public HoverPlainBinding(FrameLayout frameLayout) {
        this.root = frameLayout;
    }

    @Override // p3.a0.a
    public View getRoot() {
        return this.root;
    }
}
