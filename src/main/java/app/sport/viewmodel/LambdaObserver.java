/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, handing each emitted value to that
 * function.
 */
package app.sport.viewmodel;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LambdaObserver implements Observer {

    public final Function1 callback;

    public LambdaObserver(Function1 function1) {
        this.callback = function1;
    }

    /**
     * The callback's result is checked for non-null, so a callback returning null makes this
     * throw.
     */
    @Override
    public final void onChanged(Object v) {
        Intrinsics.checkNotNullExpressionValue(this.callback.invoke(v), "invoke(...)");
    }
}
