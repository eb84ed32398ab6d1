package app.tv.hover.collectionevent;

import android.view.View;
import android.widget.ImageView;

/**
 * View binding whose root is a single ImageView. It holds no child views.
 */
public final class CollectionHoverBackgroundBinding implements p3.a0.a {
    public final ImageView rootView;

    public CollectionHoverBackgroundBinding(ImageView imageView) {
        this.rootView = imageView;
    }

    @Override
    public View a() {
        return this.rootView;
    }
}
