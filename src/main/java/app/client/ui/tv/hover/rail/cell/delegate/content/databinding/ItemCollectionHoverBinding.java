package app.client.ui.tv.hover.rail.cell.delegate.content.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;

import tv.fenvinor.androidtv.R;

/**
 * View binding for layout item_collection_hover.
 */
public final class ItemCollectionHoverBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView itemCollectionHoverItemCover;
    public final ImageView itemCollectionHoverItemLayers;

    public ItemCollectionHoverBinding(LinearLayout rootView, ImageView itemCollectionHoverItemCover, ImageView itemCollectionHoverItemLayers) {
        this.rootView = rootView;
        this.itemCollectionHoverItemCover = itemCollectionHoverItemCover;
        this.itemCollectionHoverItemLayers = itemCollectionHoverItemLayers;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemCollectionHoverBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemCollectionHoverBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_collection_hover, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCollectionHoverBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.itemCollectionHoverItemCover;
            ImageView itemCollectionHoverItemCover = rootView.findViewById(id);
            if (itemCollectionHoverItemCover == null) {
                break missingId;
            }
            id = R.id.itemCollectionHoverItemLayers;
            ImageView itemCollectionHoverItemLayers = rootView.findViewById(id);
            if (itemCollectionHoverItemLayers == null) {
                break missingId;
            }
            return new ItemCollectionHoverBinding((LinearLayout) rootView, itemCollectionHoverItemCover, itemCollectionHoverItemLayers);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
