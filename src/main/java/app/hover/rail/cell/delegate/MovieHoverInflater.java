/*
 * Shared inflate function that builds a SerialCellCompactBinding from the movie hover layout. It
 * inflates without attaching, attaches to the parent only when the flag asks, and then finds the
 * age text, the availability sticker and the cover image in that order. The first missing view
 * ends the lookup with an error naming its ID. Otherwise the root and all three views form the
 * binding.
 */
package app.hover.rail.cell.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.hover.serial.binding.SerialCellCompactBinding;

import ru.fenvinor.ui.sticker.availability.widget.AvailabilityStickerView;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class MovieHoverInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Single shared instance with no state of its own.
     */
    public static final MovieHoverInflater INSTANCE = new MovieHoverInflater();

    public MovieHoverInflater() {
        super(3, SerialCellCompactBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lru/fenvinor/ui/tv/hover/rail/cell/delegate/cinema/content/databinding/ItemMovieHoverBinding;", 0);
    }

    @Override // kotlin.jvm.functions.Function3
    public Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
        ViewGroup viewGroup = (ViewGroup) parentArg;
        boolean booleanValue = (Boolean) attachArg;
        Intrinsics.checkNotNullParameter(layoutInflater, "p1");
        // attachToRoot is false here, and attaching is done by hand below, so the returned root is
        // always the inflated layout.
        View inflate = layoutInflater.inflate(tv.fenvinor.androidtv.R.layout.item_movie_hover, viewGroup, false);
        if (booleanValue) {
            viewGroup.addView(inflate);
        }
        // i is moved to each ID before its lookup, so if the sticker is missing the error names
        // the sticker ID.
        int i = tv.fenvinor.androidtv.R.id.itemHoverMovieAccessAge;
        TextView textView = (TextView) inflate.findViewById(tv.fenvinor.androidtv.R.id.itemHoverMovieAccessAge);
        if (textView != null) {
            i = tv.fenvinor.androidtv.R.id.itemHoverMovieAvailabilitySticker;
            AvailabilityStickerView availabilityStickerView = (AvailabilityStickerView) inflate.findViewById(tv.fenvinor.androidtv.R.id.itemHoverMovieAvailabilitySticker);
            if (availabilityStickerView != null) {
                i = tv.fenvinor.androidtv.R.id.itemHoverMovieCoverImageView;
                ImageView imageView = (ImageView) inflate.findViewById(tv.fenvinor.androidtv.R.id.itemHoverMovieCoverImageView);
                if (imageView != null) {
                    // The root is cast to FrameLayout, so the layout's top element has to be a
                    // FrameLayout.
                    return new SerialCellCompactBinding((FrameLayout) inflate, textView, availabilityStickerView, imageView);
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
