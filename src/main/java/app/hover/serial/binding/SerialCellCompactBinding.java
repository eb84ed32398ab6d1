/*
 * Holds the same four views as SerialCellBinding: a FrameLayout root, the access-age text, the
 * availability sticker and the cover image. They are final fields set once in the constructor, and
 * getRoot hands the root back to ViewBinding callers, as in the other serial bindings.
 */
package app.hover.serial.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import ru.fenvinor.ui.sticker.availability.widget.AvailabilityStickerView;

public final class SerialCellCompactBinding implements ViewBinding {
    public final FrameLayout root;
    public final TextView accessAgeView;
    public final AvailabilityStickerView stickerView;
    public final ImageView coverImageView;

    public SerialCellCompactBinding(FrameLayout root, TextView accessAgeView, AvailabilityStickerView stickerView,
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
