/*
 * Inflates the collection hover layout and wraps it in a RailCellStickerBinding. The view is
 * inflated unattached and added to the parent only when the third argument is true. Its cover and
 * layers children are then looked up by id, in that order, and a NullPointerException is thrown if
 * either is absent.
 */
package app.hover.cell;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ui.hover.rail.cell.sticker.binding.RailCellStickerBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.internal.Intrinsics;

public final class CollectionHoverInflater extends FunctionReferenceImpl implements Function3 {
    public static final CollectionHoverInflater INSTANCE = new CollectionHoverInflater();

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        LayoutInflater inflater = (LayoutInflater) p1;
        ViewGroup parent = (ViewGroup) p2;
        boolean attachToParent = (Boolean) p3;
        Intrinsics.checkNotNullParameter(inflater, "p1");
        View view = inflater.inflate(tv.fenvinor.androidtv.R.layout.item_collection_hover, parent, false);
        // The view is inflated with attach set to false and added here, so inflate returns the
        // layout root and not the parent, which the LinearLayout cast below relies on.
        if (attachToParent) {
            parent.addView(view);
        }
        // Holds the id of the child view looked up last, for the error message
        int id = tv.fenvinor.androidtv.R.id.itemCollectionHoverItemCover;
        ImageView coverView = (ImageView) view.findViewById(tv.fenvinor.androidtv.R.id.itemCollectionHoverItemCover);
        if (coverView != null) {
            id = tv.fenvinor.androidtv.R.id.itemCollectionHoverItemLayers;
            ImageView layersView = (ImageView) view.findViewById(tv.fenvinor.androidtv.R.id.itemCollectionHoverItemLayers);
            if (layersView != null) {
                return new RailCellStickerBinding((LinearLayout) view, coverView, layersView);
            }
        }
        // Reached only when a lookup returned null, and id then names that view. For example, if
        // the cover is found but the layers view is missing, the layers id is reported.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public CollectionHoverInflater() {
        super(3, RailCellStickerBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lru/fenvinor/ui/tv/hover/rail/cell/delegate/content/databinding/ItemCollectionHoverBinding;",
                0);
    }
}
