/*
 * Shared inflate function that builds a SerialCellBinding from the channel hover layout. It
 * inflates without attaching, adds the view to the parent only when asked, then looks up the age
 * text, the availability sticker and the cover image in that order. If any of the three is missing
 * it throws an error naming the first missing ID. Otherwise the root and all three views go into
 * the binding.
 */
package app.hover.rail.cell.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.hover.serial.binding.SerialCellBinding;

import ru.fenvinor.ui.sticker.availability.widget.AvailabilityStickerView;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelHoverInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Single shared instance; it keeps no state between calls.
     */
    public static final ChannelHoverInflater INSTANCE = new ChannelHoverInflater();

    public ChannelHoverInflater() {
        super(3, SerialCellBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lru/fenvinor/ui/tv/hover/rail/cell/delegate/cinema/content/databinding/ItemChannelHoverBinding;", 0);
    }

    @Override // kotlin.jvm.functions.Function3
    public Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
        ViewGroup viewGroup = (ViewGroup) parentArg;
        boolean booleanValue = (Boolean) attachArg;
        Intrinsics.checkNotNullParameter(layoutInflater, "p1");
        // Inflating with attach false and then adding by hand keeps the returned root the inflated
        // view rather than the parent.
        View inflate = layoutInflater.inflate(tv.fenvinor.androidtv.R.layout.item_channel_hover, viewGroup, false);
        if (booleanValue) {
            viewGroup.addView(inflate);
        }
        // i always holds the ID being looked up, so the error at the end names the first view that
        // was not found.
        int i = tv.fenvinor.androidtv.R.id.itemHoverChannelAccessAge;
        TextView textView = (TextView) inflate.findViewById(tv.fenvinor.androidtv.R.id.itemHoverChannelAccessAge);
        if (textView != null) {
            i = tv.fenvinor.androidtv.R.id.itemHoverChannelAvailabilitySticker;
            AvailabilityStickerView availabilityStickerView = (AvailabilityStickerView) inflate.findViewById(tv.fenvinor.androidtv.R.id.itemHoverChannelAvailabilitySticker);
            if (availabilityStickerView != null) {
                i = tv.fenvinor.androidtv.R.id.itemHoverChannelCoverImageView;
                ImageView imageView = (ImageView) inflate.findViewById(tv.fenvinor.androidtv.R.id.itemHoverChannelCoverImageView);
                if (imageView != null) {
                    // The root is cast to FrameLayout, so the layout's top element must be one.
                    return new SerialCellBinding((FrameLayout) inflate, textView, availabilityStickerView, imageView);
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
