/*
 * Wraps the root FrameLayout of the skeleton hover layout as a ViewBinding with no child views,
 * and returns that root from getRoot.
 */
package tv.hover.rail.skeleton.binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;

public final class SkeletonHoverBinding implements ViewBinding {
    public final FrameLayout root;

    public SkeletonHoverBinding(FrameLayout frameLayout) {
        this.root = frameLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.root;
    }
}
