/*
 * Inflates the content hover row layout and checks that its spacer, header and recycler exist,
 * then wraps them with the LinearLayout root in a HoverRowBinding. Callers pass an inflater, an
 * optional parent and an attach flag. The binding it builds is the type the header and selection
 * binders in this package work on.
 */
package app.tv.rail.delegates.content;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.tv.hover.rail.row.delegate.spaced.HoverRowBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import tv.fenvinor.androidtv.R;

public final class ContentHoverInflater extends Lambda<HoverRowBinding> implements Function3<LayoutInflater, ViewGroup, Boolean, HoverRowBinding> {
    public static final ContentHoverInflater INSTANCE = new ContentHoverInflater();

    public ContentHoverInflater() {
        super(3);
    }

    @Override
    public HoverRowBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, Boolean bool) {
        LayoutInflater inflater = layoutInflater;
        ViewGroup parent = viewGroup;
        boolean booleanValue = bool.booleanValue();
        Intrinsics.checkNotNullParameter(inflater, "p1");
        // The view is inflated detached, so the flag alone decides whether it is added to the
        // parent. A true flag requires a non-null parent.
        View inflate = inflater.inflate(R.layout.item_row_content_hover, parent, false);
        if (booleanValue) {
            parent.addView(inflate);
        }
        // i tracks the lookup in progress. For example, if the Space and header are found but the
        // recycler is not, i ends as itemRowContentHoverRecycler and the exception names it.
        int i = R.id.itemRowContentHoverGoneHeaderSpace;
        Space space = (Space) inflate.findViewById(R.id.itemRowContentHoverGoneHeaderSpace);
        if (space != null) {
            i = R.id.itemRowContentHoverHeader;
            TextView textView = (TextView) inflate.findViewById(R.id.itemRowContentHoverHeader);
            if (textView != null) {
                i = R.id.itemRowContentHoverRecycler;
                RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.itemRowContentHoverRecycler);
                if (recyclerView != null) {
                    // The binding takes the views after the root in the same order they were
                    // looked up: Space, header, recycler. The root must be a LinearLayout.
                    return new HoverRowBinding((LinearLayout) inflate, space, textView, recyclerView);
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
