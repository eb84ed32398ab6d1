package app.recycler.prefetch;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

/**
 * Contract for one prefetchable view type; ids must stay distinct because the pool keys its counts
 * by them.
 */
public interface ViewHolderSpec {
    public static final ViewHolderPool Companion = ViewHolderPool.INSTANCE;

    Function1<ViewGroup, RecyclerView.ViewHolder> getCreator();

    int getId();

    int getPrefetchCount();
}
