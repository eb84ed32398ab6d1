/*
 * View binding for a genre hover cell: a LinearLayout root with a cover image and a layers image.
 * GenreHoverBinder loads both images, and GenreLayersVisibilityBinder toggles the layers image on
 * focus.
 */
package ui.hover.rail.cell.genre.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;

public final class GenreHoverBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView coverImage;
    public final ImageView layersImage;

    public GenreHoverBinding(LinearLayout linearLayout, ImageView coverImage, ImageView layersImage) {
        this.rootView = linearLayout;
        this.coverImage = coverImage;
        this.layersImage = layersImage;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
