package app.tv.hover.skeleton;

import android.view.View;
import android.widget.LinearLayout;

/**
 * View binding whose root is a single LinearLayout. It holds no child views.
 */
public final class SkeletonHoverBinding implements p3.a0.a {
    public final LinearLayout rootView;

    public SkeletonHoverBinding(LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    @Override
    public View a() {
        return this.rootView;
    }
}
