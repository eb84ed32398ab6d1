package x0.a.o.k.rail.scroll.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import t3.u.b.p;
import t3.u.c.k;
import t3.u.c.m;

/**
 * Builds a RowViewHolder from a view and its RecyclerView, and is shared through INSTANCE.
 */
public final class RowViewHolderFactory extends k implements p {
    public static final RowViewHolderFactory INSTANCE = new RowViewHolderFactory();

    public RowViewHolderFactory() {
        super(2, BaseRowDelegate.RowViewHolder.class, "<init>", "<init>(Landroid/view/View;Landroidx/recyclerview/widget/RecyclerView;)V", 0);
    }

    @Override
    public Object j(Object view, Object recyclerView) {
        View view2 = (View) view;
        RecyclerView recyclerView2 = (RecyclerView) recyclerView;
        // Both arguments are checked to be non-null before the holder is built.
        m.e(view2, "p1");
        m.e(recyclerView2, "p2");
        return new BaseRowDelegate.RowViewHolder(view2, recyclerView2);
    }
}
