/*
 * View binding with a LinearLayout root, a cover image and a layers image, the same shape as
 * GenreHoverBinding; getRoot returns the linear layout.
 */
package ui.hover.rail.cell.sticker.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;

public final class RailCellStickerBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView coverImage;
    public final ImageView layersImage;

    /**
     * Stores the three views as given; nothing is checked for null here.
     */
    public RailCellStickerBinding(LinearLayout linearLayout, ImageView coverImage, ImageView layersImage) {
        this.rootView = linearLayout;
        this.coverImage = coverImage;
        this.layersImage = layersImage;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
