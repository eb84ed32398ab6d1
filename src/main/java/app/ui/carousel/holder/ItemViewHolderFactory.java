/*
 * Creates rail row view holders: each invoke call null-checks the item view and the inner
 * RecyclerView, then builds a DslRailRowDelegate.ViewHolder from them.
 */
package app.ui.carousel.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemViewHolderFactory extends Lambda<DslRailRowDelegate.ViewHolder<?>> implements Function2<View, RecyclerView, DslRailRowDelegate.ViewHolder<?>> {
    public final androidx.viewbinding.ViewBinding $binding;

    public ItemViewHolderFactory(androidx.viewbinding.ViewBinding $binding) {
        super(2);

        this.$binding = $binding;
    }

    @Override
    public DslRailRowDelegate.ViewHolder<?> invoke(View itemView, RecyclerView innerRecyclerView) {
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        Intrinsics.checkNotNullParameter(innerRecyclerView, "innerRecyclerView");
        // Every holder from one factory receives the same binding captured in the constructor, not
        // a fresh one per call.
        return new DslRailRowDelegate.ViewHolder<>(itemView, innerRecyclerView, $binding);
    }
}
