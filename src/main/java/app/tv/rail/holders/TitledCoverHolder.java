/*
 * View binding for a cover card with a title, keeping the FrameLayout root, the title and the
 * cover image.
 */
package app.tv.rail.holders;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public final class TitledCoverHolder implements androidx.viewbinding.ViewBinding {
    public final ImageView cover;
    public final FrameLayout root;
    public final TextView title;

    /**
     * Constructor order is root, title, cover, and callers must follow it.
     */
    public TitledCoverHolder(FrameLayout frameLayout, TextView textView, ImageView imageView) {
        this.root = frameLayout;
        this.title = textView;
        this.cover = imageView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
