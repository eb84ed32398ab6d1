/*
 * Inflates the content show-all hover layout into a HoverLabelBinding that holds the root
 * FrameLayout and its single text view. If the text view is absent, it throws a
 * NullPointerException whose message carries the resource name of itemHoverShowAllText.
 */
package app.rail.cell.delegates.first;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import tv.hover.rail.binding.HoverLabelBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ContentShowAllHoverInflater extends FunctionReferenceImpl implements Function3 {
    public static final ContentShowAllHoverInflater INSTANCE = new ContentShowAllHoverInflater();

    public ContentShowAllHoverInflater() {
        super(3, HoverLabelBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lru/fenvinor/ui/tv/hover/rail/cell/delegate/navigate/content/databinding/ItemContentShowAllHoverBinding;", 0);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        LayoutInflater layoutInflater = (LayoutInflater) p1;
        ViewGroup viewGroup = (ViewGroup) p2;
        boolean attachToParent = (Boolean) p3;
        Intrinsics.checkNotNullParameter(layoutInflater, "p1");
        // Passing the parent with attachToRoot false gives the root its layout params without
        // adding it. Adding happens just below, and only when attachToParent is true.
        View root = layoutInflater.inflate(tv.fenvinor.androidtv.R.layout.item_content_show_all_hover, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // viewId is kept so that the error path can name the one view this binding needs.
        int viewId = tv.fenvinor.androidtv.R.id.itemHoverShowAllText;
        TextView textView = (TextView) root.findViewById(tv.fenvinor.androidtv.R.id.itemHoverShowAllText);
        if (textView != null) {
            return new HoverLabelBinding((FrameLayout) root, textView);
        }
        String resourceName = root.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
