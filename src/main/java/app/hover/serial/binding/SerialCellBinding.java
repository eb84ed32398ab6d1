/*
 * Holds the views of a serial cell that has no layers image: a FrameLayout root, the access-age
 * text, the availability sticker and the cover image. All are final fields set once in the
 * constructor, and getRoot returns the root to ViewBinding callers.
 */
package app.hover.serial.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import ru.fenvinor.ui.sticker.availability.widget.AvailabilityStickerView;

public final class SerialCellBinding implements ViewBinding {
    public final FrameLayout root;
    public final TextView accessAgeView;
    public final AvailabilityStickerView stickerView;
    public final ImageView coverImageView;

    public SerialCellBinding(FrameLayout root, TextView accessAgeView, AvailabilityStickerView stickerView,
            ImageView coverImageView) {
        this.root = root;
        this.accessAgeView = accessAgeView;
        this.stickerView = stickerView;
        this.coverImageView = coverImageView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
