/*
 * View binding that holds only a root FrameLayout, as built by ContentToStartHoverInflater;
 * getRoot returns it.
 */
package tv.hover.rail.binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;

public final class HoverPlainBinding implements ViewBinding {
    public final FrameLayout root;

    public HoverPlainBinding(FrameLayout frameLayout) {
        this.root = frameLayout;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
