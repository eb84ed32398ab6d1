/*
 * Holds the views that SerialHoverBinder and SerialLayersVisibility work with: a FrameLayout root,
 * the access-age text, the availability sticker, the cover image and the layers image. They are
 * final fields set once at construction, and getRoot returns the root to ViewBinding callers.
 */
package app.hover.serial.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import ru.fenvinor.ui.sticker.availability.widget.AvailabilityStickerView;

public final class SerialCellLayersBinding implements ViewBinding {
    public final FrameLayout root;
    public final TextView accessAgeView;
    public final AvailabilityStickerView stickerView;
    public final ImageView coverImageView;
    public final ImageView layersView;

    // coverContainer is accepted but not kept
    public SerialCellLayersBinding(FrameLayout root, TextView accessAgeView, AvailabilityStickerView stickerView,
            FrameLayout coverContainer, ImageView coverImageView, ImageView layersView) {
        this.root = root;
        this.accessAgeView = accessAgeView;
        this.stickerView = stickerView;
        this.coverImageView = coverImageView;
        this.layersView = layersView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
