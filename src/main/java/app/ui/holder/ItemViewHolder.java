/*
 * A view binding for a layout whose root is a LinearLayout holding a title TextView. Both views
 * are fixed at construction, and getRoot returns the LinearLayout, so callers get one root view to
 * attach or reuse.
 */
package app.ui.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ItemViewHolder implements ViewBinding {
    public final LinearLayout rootLayout;
    public final TextView titleView;

    public ItemViewHolder(LinearLayout linearLayout, TextView textView, RecyclerView recyclerView) {
        this.rootLayout = linearLayout;
        this.titleView = textView;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
