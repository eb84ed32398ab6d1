/*
 * Two-argument Kotlin lambda that forwards a selection change for one rail item holder to its
 * RailItemDelegate. The first argument must be a RailItemDelegate.ItemViewHolder and the second a
 * Boolean flag.
 */
package x0.a.o.k.rail.binding;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectionHandler extends Lambda implements Function2 {
    public final RailItemDelegate delegate;

    /**
     * The RecyclerView.ViewHolder argument is not kept.
     */
    public SelectionHandler(RailItemDelegate railItemDelegate, RecyclerView.ViewHolder a0Var) {
        super(2);
        this.delegate = railItemDelegate;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        RailItemDelegate.ItemViewHolder itemViewHolder = (RailItemDelegate.ItemViewHolder) obj;
        // Unboxing a null flag throws, so callers must always pass a Boolean.
        boolean z = (Boolean) obj2;
        Intrinsics.checkNotNullParameter(itemViewHolder, "viewHolder");
        this.delegate.setItemSelected(itemViewHolder, z);
        // Returns Unit because the Kotlin function type expects a result, even though none is
        // meaningful.
        return Unit.INSTANCE;
    }
}
