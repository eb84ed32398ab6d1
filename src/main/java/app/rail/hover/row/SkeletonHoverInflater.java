/*
 * Adapts the skeleton hover row layout into a three-argument function that inflates the view and
 * wraps it in an ImageRowBinding. Callers use the shared INSTANCE and pass an inflater, an
 * optional parent and an attach flag, in that order. The call either returns a binding over the
 * LinearLayout root and its three child views or throws when one of them is absent.
 */
package app.rail.hover.row;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.recyclerview.widget.RecyclerView;

import app.tv.hover.rail.row.delegate.image.ImageRowBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import tv.fenvinor.androidtv.R;

public final class SkeletonHoverInflater extends FunctionReferenceImpl implements Function3 {
    public static final SkeletonHoverInflater INSTANCE = new SkeletonHoverInflater();

    public SkeletonHoverInflater() {
        // Arity 3 matches invoke's parameter count, and the owner class, name and signature string
        // describe the referenced inflate function.
        super(3, ImageRowBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lru/fenvinor/ui/tv/hover/rail/row/delegate/databinding/ItemRowSkeletonHoverBinding;", 0);
    }

    @Override
    public ImageRowBinding invoke(Object p1, Object p2, Object p3) {
        LayoutInflater layoutInflater = (LayoutInflater) p1;
        ViewGroup viewGroup = (ViewGroup) p2;
        Boolean bool = (Boolean) p3;
        LayoutInflater inflater = layoutInflater;
        ViewGroup parent = viewGroup;
        boolean booleanValue = bool.booleanValue();
        Intrinsics.checkNotNullParameter(inflater, "p1");
        // Inflating with attachToRoot false and then adding the view by hand lets the flag alone
        // decide attachment. When the flag is true, the parent must be non-null because it
        // receives the view.
        View inflate = inflater.inflate(R.layout.item_row_skeleton_hover, parent, false);
        if (booleanValue) {
            parent.addView(inflate);
        }
        // i always holds the ID of the lookup in progress, so the exception below names the first
        // missing view. For example, if the header is found but the Space is absent, i stays at
        // itemRowSkeletonHoverHeaderSpace.
        int i = R.id.itemRowSkeletonHoverHeader;
        ImageView imageView = (ImageView) inflate.findViewById(R.id.itemRowSkeletonHoverHeader);
        if (imageView != null) {
            i = R.id.itemRowSkeletonHoverHeaderSpace;
            Space space = (Space) inflate.findViewById(R.id.itemRowSkeletonHoverHeaderSpace);
            if (space != null) {
                i = R.id.itemRowSkeletonHoverRecycler;
                RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.itemRowSkeletonHoverRecycler);
                if (recyclerView != null) {
                    return new ImageRowBinding((LinearLayout) inflate, imageView, space, recyclerView);
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
