package app.recycler.prefetch;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import t3.u.b.l;

/**
 * Contract for one prefetchable view type; ids must stay distinct because the pool keys its counts
 * by them.
 */
public interface ViewHolderSpec {
    public static final ViewHolderPool Companion = ViewHolderPool.INSTANCE;

    l<ViewGroup, RecyclerView.ViewHolder> getCreator();

    int getId();

    int getPrefetchCount();
}
