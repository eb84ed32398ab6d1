/*
 * Shared inflate function that builds a SerialCellLayersBinding from the serial hover layout. It
 * inflates without attaching and adds the view to the parent only when the flag is set. It then
 * finds five views in a fixed order: the age text, the availability sticker, the content frame,
 * the cover image and the layers image. The first one missing stops the chain with an error naming
 * its ID. Otherwise the root and all five views form the binding.
 */
package app.hover.rail.cell.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.hover.serial.binding.SerialCellLayersBinding;

import ru.fenvinor.ui.sticker.availability.widget.AvailabilityStickerView;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class SerialHoverInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Single shared instance; it keeps no state between calls.
     */
    public static final SerialHoverInflater INSTANCE = new SerialHoverInflater();

    public SerialHoverInflater() {
        super(3, SerialCellLayersBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lru/fenvinor/ui/tv/hover/rail/cell/delegate/cinema/content/databinding/ItemSerialHoverBinding;", 0);
    }

    @Override // kotlin.jvm.functions.Function3
    public Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
        ViewGroup viewGroup = (ViewGroup) parentArg;
        boolean booleanValue = (Boolean) attachArg;
        Intrinsics.checkNotNullParameter(layoutInflater, "p1");
        // Inflating unattached and adding by hand keeps the returned root the inflated layout
        // rather than the parent.
        View inflate = layoutInflater.inflate(tv.fenvinor.androidtv.R.layout.item_serial_hover, viewGroup, false);
        if (booleanValue) {
            viewGroup.addView(inflate);
        }
        // i tracks the ID being looked up. For example, if the age text and the sticker are found
        // but the content frame is missing, i holds the content frame's ID and the error names it.
        int i = tv.fenvinor.androidtv.R.id.itemHoverSerialAccessAge;
        TextView textView = (TextView) inflate.findViewById(tv.fenvinor.androidtv.R.id.itemHoverSerialAccessAge);
        if (textView != null) {
            i = tv.fenvinor.androidtv.R.id.itemHoverSerialAvailabilitySticker;
            AvailabilityStickerView availabilityStickerView = (AvailabilityStickerView) inflate.findViewById(tv.fenvinor.androidtv.R.id.itemHoverSerialAvailabilitySticker);
            if (availabilityStickerView != null) {
                i = tv.fenvinor.androidtv.R.id.itemHoverSerialContent;
                FrameLayout frameLayout = (FrameLayout) inflate.findViewById(tv.fenvinor.androidtv.R.id.itemHoverSerialContent);
                if (frameLayout != null) {
                    i = tv.fenvinor.androidtv.R.id.itemHoverSerialCoverImageView;
                    ImageView imageView = (ImageView) inflate.findViewById(tv.fenvinor.androidtv.R.id.itemHoverSerialCoverImageView);
                    if (imageView != null) {
                        i = tv.fenvinor.androidtv.R.id.itemHoverSerialItemLayers;
                        ImageView layersImageView = (ImageView) inflate.findViewById(tv.fenvinor.androidtv.R.id.itemHoverSerialItemLayers);
                        if (layersImageView != null) {
                            // The root is cast to FrameLayout, so the layout's top element must be
                            // one.
                            return new SerialCellLayersBinding((FrameLayout) inflate, textView, availabilityStickerView, frameLayout, imageView, layersImageView);
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
