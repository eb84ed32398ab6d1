/*
 * Inflates the genre hover cell layout into a GenreHoverBinding. The cover view is looked up
 * before the layers view. The first one missing stops the build with a NullPointerException that
 * names that view's resource.
 */
package app.content.filter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ui.hover.rail.cell.genre.binding.GenreHoverBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class GenreHoverInflater extends FunctionReferenceImpl implements Function3 {
    public static final GenreHoverInflater INSTANCE = new GenreHoverInflater();

    public GenreHoverInflater() {
        // Arity 3 and the owner, name and signature are reference metadata; the work is done in
        // invoke.
        super(3, GenreHoverBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lru/fenvinor/ui/tv/hover/rail/cell/delegate/genre/databinding/ItemGenreHoverBinding;", 0);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        LayoutInflater layoutInflater = (LayoutInflater) p1;
        ViewGroup viewGroup = (ViewGroup) p2;
        boolean attachToParent = (Boolean) p3;
        Intrinsics.checkNotNullParameter(layoutInflater, "p1");
        // Inflating with attachToRoot false still lets the parent supply layout params. The view
        // is attached by hand afterwards, and only when asked.
        View root = layoutInflater.inflate(tv.fenvinor.androidtv.R.layout.item_genre_hover, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // missingId follows the lookup. If the cover is found but the layers view is not, the id
        // has already moved to the layers id, so the error message names that view.
        int missingId = tv.fenvinor.androidtv.R.id.itemGenreHoverItemCover;
        ImageView coverView = (ImageView) root.findViewById(tv.fenvinor.androidtv.R.id.itemGenreHoverItemCover);
        if (coverView != null) {
            missingId = tv.fenvinor.androidtv.R.id.itemGenreHoverItemLayers;
            ImageView layersView = (ImageView) root.findViewById(tv.fenvinor.androidtv.R.id.itemGenreHoverItemLayers);
            if (layersView != null) {
                return new GenreHoverBinding((LinearLayout) root, coverView, layersView);
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
