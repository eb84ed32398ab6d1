/*
 * Inflates the genre to-start hover layout and wraps its root in a GenreToStartHoverBinding, with
 * no child views looked up. It follows the same flow as GenreShowAllHoverInflater.
 */
package app.content.filter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Objects;

import ui.hover.rail.cell.genre.binding.GenreToStartHoverBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class GenreToStartHoverInflater extends FunctionReferenceImpl implements Function3 {
    public static final GenreToStartHoverInflater INSTANCE = new GenreToStartHoverInflater();

    public GenreToStartHoverInflater() {
        super(3, GenreToStartHoverBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lru/fenvinor/ui/tv/hover/rail/cell/delegate/genre/databinding/ItemGenreToStartHoverBinding;", 0);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        LayoutInflater layoutInflater = (LayoutInflater) p1;
        ViewGroup viewGroup = (ViewGroup) p2;
        boolean attachToParent = (Boolean) p3;
        Intrinsics.checkNotNullParameter(layoutInflater, "p1");
        // The root is inflated detached so the parent only provides layout params; it is added to
        // the parent only when attachToParent is true.
        View root = layoutInflater.inflate(tv.fenvinor.androidtv.R.layout.item_genre_to_start_hover, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // A null root fails here with the message rootView, and a root other than a FrameLayout
        // fails on the cast.
        Objects.requireNonNull(root, "rootView");
        return new GenreToStartHoverBinding((FrameLayout) root);
    }
}
