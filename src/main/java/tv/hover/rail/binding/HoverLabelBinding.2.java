package tv.hover.rail.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

public final class HoverLabelBinding implements ViewBinding {
    public final FrameLayout root;

    /**
     * The text view parameter is accepted but not stored; only the root frame is kept and exposed.
     */
    public HoverLabelBinding(FrameLayout frameLayout, TextView textView) {
        this.root = frameLayout;
    }

    @Override // p3.a0.a
    public View getRoot() {
        return this.root;
    }
}
