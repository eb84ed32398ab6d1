/*
 * View binding for a content rail cell: a FrameLayout root holding a cover image, a live content
 * view, an availability sticker view and a title text. getRoot returns the frame.
 */
package ui.hover.rail.cell.sticker.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import ru.fenvinor.ui.sticker.availability.widget.AvailabilityStickerView;
import ru.fenvinor.ui.sticker.livecontent.widget.LiveContentView;
import androidx.viewbinding.ViewBinding;

public final class RailCellContentBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ImageView coverImage;
    public final LiveContentView liveContentView;
    public final AvailabilityStickerView stickerView;
    public final TextView titleText;

    /**
     * Parameters come in the order text, sticker, cover, live view, which differs from the field
     * order, so callers must pass the views in this order.
     */
    public RailCellContentBinding(FrameLayout frameLayout, TextView textView, AvailabilityStickerView availabilityStickerView, ImageView imageView, LiveContentView liveContentView) {
        this.rootView = frameLayout;
        this.titleText = textView;
        this.stickerView = availabilityStickerView;
        this.coverImage = imageView;
        this.liveContentView = liveContentView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
