package x0.a.o.k.rail.binding;

import androidx.recyclerview.widget.RecyclerView;

import t3.u.b.p;
import t3.u.c.m;
import t3.u.c.n;

/**
 * Takes a view holder and a selection flag and forwards them to setItemSelected on the delegate.
 */
public final class SelectionHandler extends n implements p {
    public final RailItemDelegate delegate;

    /**
     * The RecyclerView.a0 argument is not kept.
     */
    public SelectionHandler(RailItemDelegate railItemDelegate, RecyclerView.a0 a0Var) {
        super(2);
        this.delegate = railItemDelegate;
    }

    @Override
    public Object j(Object obj, Object obj2) {
        RailItemDelegate.ItemViewHolder itemViewHolder = (RailItemDelegate.ItemViewHolder) obj;
        boolean z = (Boolean) obj2;
        m.e(itemViewHolder, "viewHolder");
        this.delegate.setItemSelected(itemViewHolder, z);
        return t3.p.a;
    }
}
