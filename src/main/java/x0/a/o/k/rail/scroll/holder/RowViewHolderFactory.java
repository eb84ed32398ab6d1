/*
 * Kotlin function reference to the BaseAdapterDelegate.BaseViewHolder constructor, shared as a
 * single INSTANCE. It builds a holder from an item view and its RecyclerView. Its behaviour
 * matches ItemViewHolderFactory, so holders are created the same way from either package.
 */
package x0.a.o.k.rail.scroll.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import x0.a.o.k.rail.binding.BaseAdapterDelegate;

public final class RowViewHolderFactory extends FunctionReferenceImpl implements Function2 {
    public static final RowViewHolderFactory INSTANCE = new RowViewHolderFactory();

    public RowViewHolderFactory() {
        // The constructor descriptor records that the reference targets the (View, RecyclerView)
        // constructor with two parameters.
        super(2, BaseAdapterDelegate.BaseViewHolder.class, "<init>", "<init>(Landroid/view/View;Landroidx/recyclerview/widget/RecyclerView;)V", 0);
    }

    @Override
    public Object invoke(Object view, Object recyclerView) {
        View view2 = (View) view;
        RecyclerView recyclerView2 = (RecyclerView) recyclerView;
        // A null view or RecyclerView throws here before the holder is created.
        Intrinsics.checkNotNullParameter(view2, "p1");
        Intrinsics.checkNotNullParameter(recyclerView2, "p2");
        return new BaseAdapterDelegate.BaseViewHolder(view2, recyclerView2);
    }
}
