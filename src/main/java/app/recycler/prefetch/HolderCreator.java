/*
 * Creates a view holder inside a given parent ViewGroup by calling the creator of the
 * ViewHolderSpec it wraps.
 */
package app.recycler.prefetch;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HolderCreator extends Lambda implements Function1 {
    public final ViewHolderSpec delegate;

    public HolderCreator(ViewHolderSpec viewHolderSpec) {
        super(1);
        this.delegate = viewHolderSpec;
    }

    @Override
    public Object invoke(Object obj) {
        ViewGroup viewGroup = (ViewGroup) obj;
        Intrinsics.checkNotNullParameter(viewGroup, "fakeParent");
        // getCreator is read anew on each call. For a ViewHolderDelegate built without a creator,
        // this invoke throws NotImplementedError.
        return this.delegate.getCreator().invoke(viewGroup);
    }
}
