/*
 * View-holder factory that accepts any non-null ViewGroup and always throws NotImplementedError;
 * ViewHolderDelegate falls back to it when no creator is given.
 */
package app.recycler.prefetch;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UnsupportedViewFactory extends Lambda implements Function1 {
    public static final UnsupportedViewFactory INSTANCE = new UnsupportedViewFactory();

    public UnsupportedViewFactory() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((ViewGroup) obj, "it");
        throw new kotlin.NotImplementedError();
    }
}
