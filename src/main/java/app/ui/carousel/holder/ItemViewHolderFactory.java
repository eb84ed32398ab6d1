package app.ui.carousel.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import t3.u.b.p;
import t3.u.c.m;
import t3.u.c.n;

public final class ItemViewHolderFactory extends n implements p {
    public final p3.a0.a $binding;

    public ItemViewHolderFactory(p3.a0.a $binding) {
        // Two-argument function: takes the item view and the inner RecyclerView.
        super(2);

        this.$binding = $binding;
    }

    @Override
    public Object j(Object o, Object o1) {
        View itemView = (View) o;
        RecyclerView innerRecyclerView = (RecyclerView) o1;
        m.e(itemView, "itemView");
        m.e(innerRecyclerView, "innerRecyclerView");
        return new DslRailRowDelegate.ViewHolder<>(itemView, innerRecyclerView, $binding);
    }
}
