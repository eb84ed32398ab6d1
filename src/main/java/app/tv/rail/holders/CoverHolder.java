/*
 * View binding for a cover-only card: a FrameLayout root and one ImageView, with the root returned
 * by getRoot.
 */
package app.tv.rail.holders;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public final class CoverHolder implements androidx.viewbinding.ViewBinding {
    public final FrameLayout root;
    public final ImageView image;

    public CoverHolder(FrameLayout frameLayout, ImageView imageView) {
        this.root = frameLayout;
        this.image = imageView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
