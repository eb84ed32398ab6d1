/*
 * View binding for the banner hover row that keeps the inflated LinearLayout root and returns it
 * from getRoot.
 */
package app.tv.rail.delegates.banner.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class BannerHoverBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout root;

    public BannerHoverBinding(LinearLayout linearLayout, RecyclerView recyclerView) {
        this.root = linearLayout;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
