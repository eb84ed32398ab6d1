package app.client.ui.tv.hover.rail.cell.delegate.content.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import ru.fenvinor.ui.sticker.availability.widget.AvailabilityStickerView;
import ru.fenvinor.ui.sticker.livecontent.widget.LiveContentView;

import tv.fenvinor.androidtv.R;

/**
 * View binding for layout item_live_event_hover.
 */
public final class ItemLiveEventHoverBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final TextView itemHoverLiveEventAccessAge;
    public final AvailabilityStickerView itemHoverLiveEventAvailabilitySticker;
    public final ImageView itemHoverLiveEventCoverImageView;
    public final LiveContentView itemHoverLiveEventLabel;

    public ItemLiveEventHoverBinding(FrameLayout rootView, TextView itemHoverLiveEventAccessAge, AvailabilityStickerView itemHoverLiveEventAvailabilitySticker, ImageView itemHoverLiveEventCoverImageView, LiveContentView itemHoverLiveEventLabel) {
        this.rootView = rootView;
        this.itemHoverLiveEventAccessAge = itemHoverLiveEventAccessAge;
        this.itemHoverLiveEventAvailabilitySticker = itemHoverLiveEventAvailabilitySticker;
        this.itemHoverLiveEventCoverImageView = itemHoverLiveEventCoverImageView;
        this.itemHoverLiveEventLabel = itemHoverLiveEventLabel;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ItemLiveEventHoverBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemLiveEventHoverBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_live_event_hover, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemLiveEventHoverBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.itemHoverLiveEventAccessAge;
            TextView itemHoverLiveEventAccessAge = rootView.findViewById(id);
            if (itemHoverLiveEventAccessAge == null) {
                break missingId;
            }
            id = R.id.itemHoverLiveEventAvailabilitySticker;
            AvailabilityStickerView itemHoverLiveEventAvailabilitySticker = rootView.findViewById(id);
            if (itemHoverLiveEventAvailabilitySticker == null) {
                break missingId;
            }
            id = R.id.itemHoverLiveEventCoverImageView;
            ImageView itemHoverLiveEventCoverImageView = rootView.findViewById(id);
            if (itemHoverLiveEventCoverImageView == null) {
                break missingId;
            }
            id = R.id.itemHoverLiveEventLabel;
            LiveContentView itemHoverLiveEventLabel = rootView.findViewById(id);
            if (itemHoverLiveEventLabel == null) {
                break missingId;
            }
            return new ItemLiveEventHoverBinding((FrameLayout) rootView, itemHoverLiveEventAccessAge, itemHoverLiveEventAvailabilitySticker, itemHoverLiveEventCoverImageView, itemHoverLiveEventLabel);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
