/*
 * Wraps a single LinearLayout as the skeleton hover binding, and that layout is returned as the
 * root.
 */
package app.tv.hover.skeleton;

import android.view.View;
import android.widget.LinearLayout;

public final class SkeletonHoverBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;

    public SkeletonHoverBinding(LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
