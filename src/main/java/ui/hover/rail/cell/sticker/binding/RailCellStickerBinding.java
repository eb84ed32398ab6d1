package ui.hover.rail.cell.sticker.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Holds the views of a sticker rail cell; a() hands back the root so the caller can attach it.
 */
public final class RailCellStickerBinding implements p3.a0.a {
    public final LinearLayout rootView;
    public final ImageView coverImage;
    public final ImageView layersImage;

    /**
     * Views are stored as given; nothing here checks them for null.
     */
    public RailCellStickerBinding(LinearLayout linearLayout, ImageView coverImage, ImageView layersImage) {
        this.rootView = linearLayout;
        this.coverImage = coverImage;
        this.layersImage = layersImage;
    }

    @Override
    public View a() {
        return this.rootView;
    }
}
