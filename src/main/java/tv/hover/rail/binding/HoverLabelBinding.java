/*
 * View binding for a hover label cell: the root FrameLayout plus one TextView, filled by
 * ContentShowAllHoverInflater; getRoot returns the frame.
 */
package tv.hover.rail.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

public final class HoverLabelBinding implements ViewBinding {
    public final FrameLayout root;
    public final TextView text;

    public HoverLabelBinding(FrameLayout frameLayout, TextView textView) {
        this.root = frameLayout;
        this.text = textView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
