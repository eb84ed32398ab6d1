/*
 * Supplies the smooth-scroll wrapper for a hover rail row's view holder by delegating to the
 * offset decoration factory held on HoverRailRowDelegate's companion.
 */
package app.rail.hover.row;

import app.recycler.layout.RailLayoutHost;
import x0.a.o.k.rail.binding.BaseAdapterDelegate;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ui.recycler.focus.SmoothScrollWrapper;

public final class ViewHolderCreator extends Lambda<SmoothScrollWrapper> implements Function3<BaseAdapterDelegate.BaseViewHolder, Boolean, RailLayoutHost, SmoothScrollWrapper> {
    public static final ViewHolderCreator INSTANCE = new ViewHolderCreator();

    public ViewHolderCreator() {
        super(3);
    }

    @Override
    public SmoothScrollWrapper invoke(BaseAdapterDelegate.BaseViewHolder baseViewHolder, Boolean bool, RailLayoutHost railLayoutHost) {
        BaseAdapterDelegate.BaseViewHolder viewHolder = baseViewHolder;
        // The flag is unboxed but does not affect the result, so a null flag still fails here.
        bool.booleanValue();
        RailLayoutHost wrappee = railLayoutHost;
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(wrappee, "wrappee");
        // The factory's result is cast, so it must produce a SmoothScrollWrapper or a
        // ClassCastException follows.
        return (SmoothScrollWrapper) HoverRailRowDelegate.Companion.getOffsetDecorationFactory().invoke(viewHolder, wrappee);
    }
}
