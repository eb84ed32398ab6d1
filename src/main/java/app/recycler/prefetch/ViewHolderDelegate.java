/*
 * Describes one view type for prefetching: its creator function, how many holders to prefetch, and
 * an id taken from the counter that ViewHolderPool.pool shares.
 */
package app.recycler.prefetch;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import util.counter.SequenceCounter;

import kotlin.jvm.functions.Function1;

public final class ViewHolderDelegate implements ViewHolderSpec {
    public final Function1<ViewGroup, RecyclerView.ViewHolder> creator;
    public final int id;
    public final int prefetchCount;

    public ViewHolderDelegate(ViewHolderPool viewHolderPool, Function1 function1, int i) {
        Function1<ViewGroup, RecyclerView.ViewHolder> function12;
        // A null creator is replaced by UnsupportedViewFactory, so getCreator never returns null,
        // but building a holder from such a delegate throws.
        if (function1 == null) {
            function12 = UnsupportedViewFactory.INSTANCE;
        } else {
            function12 = function1;
        }
        this.creator = function12;
        this.prefetchCount = i;
        SequenceCounter sequenceCounter = ViewHolderPool.pool;
        // Each construction calls incrementAndGet on the shared counter and keeps the returned
        // value as this delegate's id.
        this.id = sequenceCounter.getCounter().incrementAndGet();
    }

    @Override
    public int getId() {
        return this.id;
    }

    @Override
    public int getPrefetchCount() {
        return this.prefetchCount;
    }

    @Override
    public Function1<ViewGroup, RecyclerView.ViewHolder> getCreator() {
        return this.creator;
    }
}
