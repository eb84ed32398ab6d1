/*
 * Inflates the content to-start hover layout and wraps its root FrameLayout in a
 * HoverPlainBinding, with no child views looked up.
 */
package app.rail.cell.delegates.first;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Objects;

import tv.hover.rail.binding.HoverPlainBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ContentToStartHoverInflater extends FunctionReferenceImpl implements Function3 {
    public static final ContentToStartHoverInflater INSTANCE = new ContentToStartHoverInflater();

    public ContentToStartHoverInflater() {
        // Arity 3 and the owner, name and signature are reference metadata; invoke does the
        // inflation.
        super(3, HoverPlainBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lru/fenvinor/ui/tv/hover/rail/cell/delegate/navigate/content/databinding/ItemContentToStartHoverBinding;", 0);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        LayoutInflater layoutInflater = (LayoutInflater) p1;
        ViewGroup viewGroup = (ViewGroup) p2;
        boolean attachToParent = (Boolean) p3;
        Intrinsics.checkNotNullParameter(layoutInflater, "p1");
        // The root is inflated detached and added to the parent afterwards only if attachToParent
        // is true. A null Boolean for that argument fails when unboxed above.
        View root = layoutInflater.inflate(tv.fenvinor.androidtv.R.layout.item_content_to_start_hover, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        Objects.requireNonNull(root, "rootView");
        return new HoverPlainBinding((FrameLayout) root);
    }
}
