package x0.a.o.k.rail.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import t3.u.b.p;
import t3.u.c.k;
import t3.u.c.m;

/**
 * Builds a BaseViewHolder from a view and its RecyclerView, and is shared through INSTANCE.
 */
public final class ItemViewHolderFactory extends k implements p {
    public static final ItemViewHolderFactory INSTANCE = new ItemViewHolderFactory();

    public ItemViewHolderFactory() {
        super(2, BaseAdapterDelegate.BaseViewHolder.class, "<init>", "<init>(Landroid/view/View;Landroidx/recyclerview/widget/RecyclerView;)V", 0);
    }

    @Override
    public Object j(Object view, Object recyclerView) {
        View view2 = (View) view;
        RecyclerView recyclerView2 = (RecyclerView) recyclerView;
        // Both arguments are checked to be non-null before the holder is built.
        m.e(view2, "p1");
        m.e(recyclerView2, "p2");
        return new BaseAdapterDelegate.BaseViewHolder(view2, recyclerView2);
    }
}
