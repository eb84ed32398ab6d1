/*
 * Inflates the live event hover layout into a RailCellContentBinding with four required children:
 * the access-age text, the availability sticker, the cover image and the live content label. The
 * lookups run in that fixed order, each guarded by a null check. The first missing child stops the
 * chain and is reported by its resource name in a NullPointerException. The root is cast to
 * FrameLayout, so the layout's top element must be one.
 */
package app.hover.cell;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import ui.hover.rail.cell.sticker.binding.RailCellContentBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import ru.fenvinor.ui.sticker.availability.widget.AvailabilityStickerView;
import ru.fenvinor.ui.sticker.livecontent.widget.LiveContentView;

import kotlin.jvm.internal.Intrinsics;

public final class LiveEventHoverInflater extends FunctionReferenceImpl implements Function3 {
    public static final LiveEventHoverInflater INSTANCE = new LiveEventHoverInflater();

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        LayoutInflater inflater = (LayoutInflater) p1;
        ViewGroup parent = (ViewGroup) p2;
        boolean attachToParent = (Boolean) p3;
        Intrinsics.checkNotNullParameter(inflater, "p1");
        View view = inflater.inflate(tv.fenvinor.androidtv.R.layout.item_live_event_hover, parent, false);
        // The view is inflated detached and added here, so inflate returns the layout root and not
        // the parent, which keeps the FrameLayout cast valid when attaching.
        if (attachToParent) {
            parent.addView(view);
        }
        // Holds the id of the child view looked up last, for the error message
        int id = tv.fenvinor.androidtv.R.id.itemHoverLiveEventAccessAge;
        TextView accessAgeView = (TextView) view.findViewById(tv.fenvinor.androidtv.R.id.itemHoverLiveEventAccessAge);
        if (accessAgeView != null) {
            // id is advanced before each lookup, so on failure it names the view that was null.
            // For example, a missing cover image leaves id at the cover image's id.
            id = tv.fenvinor.androidtv.R.id.itemHoverLiveEventAvailabilitySticker;
            AvailabilityStickerView stickerView = (AvailabilityStickerView) view.findViewById(tv.fenvinor.androidtv.R.id.itemHoverLiveEventAvailabilitySticker);
            if (stickerView != null) {
                id = tv.fenvinor.androidtv.R.id.itemHoverLiveEventCoverImageView;
                ImageView coverView = (ImageView) view.findViewById(tv.fenvinor.androidtv.R.id.itemHoverLiveEventCoverImageView);
                if (coverView != null) {
                    id = tv.fenvinor.androidtv.R.id.itemHoverLiveEventLabel;
                    LiveContentView labelView = (LiveContentView) view.findViewById(tv.fenvinor.androidtv.R.id.itemHoverLiveEventLabel);
                    if (labelView != null) {
                        return new RailCellContentBinding((FrameLayout) view, accessAgeView, stickerView, coverView, labelView);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Passes arity 3, the binding class and the method name inflate to the function-reference
     * base; all the inflating is done in invoke.
     */
    public LiveEventHoverInflater() {
        super(3, RailCellContentBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lru/fenvinor/ui/tv/hover/rail/cell/delegate/content/databinding/ItemLiveEventHoverBinding;",
                0);
    }
}
