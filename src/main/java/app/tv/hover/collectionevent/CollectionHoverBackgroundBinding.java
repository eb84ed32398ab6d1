/*
 * Wraps a single ImageView as the collection hover background binding; that image view is also the
 * binding's root.
 */
package app.tv.hover.collectionevent;

import android.view.View;
import android.widget.ImageView;

public final class CollectionHoverBackgroundBinding implements androidx.viewbinding.ViewBinding {
    public final ImageView rootView;

    public CollectionHoverBackgroundBinding(ImageView imageView) {
        this.rootView = imageView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
