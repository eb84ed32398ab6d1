/*
 * Inflates the skeleton hover layout and wraps its root in a SkeletonHoverBinding. It is exposed
 * as a three-argument function taking an inflater, a parent and an attach flag, in the same shape
 * as view-binding inflate methods.
 */
package app.rail.cell.delegates.second;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Objects;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import tv.hover.rail.skeleton.binding.SkeletonHoverBinding;
import tv.fenvinor.androidtv.R;

public final class SkeletonHoverInflater extends FunctionReferenceImpl implements Function3 {
    public static final SkeletonHoverInflater INSTANCE = new SkeletonHoverInflater();

    public SkeletonHoverInflater() {
        // Arity 3 and the owner class, name and signature only describe the referenced function;
        // the actual work happens in invoke.
        super(3, SkeletonHoverBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lru/fenvinor/ui/tv/hover/rail/cell/delegate/skeleton/databinding/ItemSkeletonHoverBinding;", 0);
    }

    @Override // kotlin.jvm.functions.Function3
    public SkeletonHoverBinding invoke(Object p1, Object p2, Object p3) {
        LayoutInflater layoutInflater = (LayoutInflater) p1;
        ViewGroup viewGroup = (ViewGroup) p2;
        Boolean bool = (Boolean) p3;
        boolean booleanValue = bool.booleanValue();
        Intrinsics.checkNotNullParameter(layoutInflater, "p1");
        // Inflating against the parent without attaching gives the root the parent's layout
        // params. The view is added by hand only when the flag is true, so a true flag needs a
        // non-null parent.
        View inflate = layoutInflater.inflate(R.layout.item_skeleton_hover, viewGroup, false);
        if (booleanValue) {
            viewGroup.addView(inflate);
        }
        Objects.requireNonNull(inflate, "rootView");
        // The layout root must be a FrameLayout, or this cast throws ClassCastException.
        return new SkeletonHoverBinding((FrameLayout) inflate);
    }
}
