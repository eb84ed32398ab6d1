package app.recycler.prefetch;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import t3.u.b.l;
import t3.u.c.m;
import t3.u.c.n;

/**
 * Adapts a spec into a one-argument function that asks the spec's current creator for a holder.
 */
public final class HolderCreator extends n implements l {
    public final ViewHolderSpec delegate;

    public HolderCreator(ViewHolderSpec viewHolderSpec) {
        super(1);
        this.delegate = viewHolderSpec;
    }

    @Override
    public Object invoke(Object obj) {
        ViewGroup viewGroup = (ViewGroup) obj;
        m.e(viewGroup, "fakeParent");
        // Reads getCreator on every call rather than caching it, and passes the given parent
        // straight through.
        return (RecyclerView.ViewHolder) this.delegate.getCreator().invoke(viewGroup);
    }
}
