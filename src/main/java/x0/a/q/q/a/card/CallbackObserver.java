/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, passing every changed value to the
 * function.
 */
package x0.a.q.q.a.card;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackObserver implements Observer {

    public final Function1 callback;

    public CallbackObserver(Function1 function1) {
        this.callback = function1;
    }

    /**
     * Throws when the callback returns null, because its result is checked for non-null.
     */
    @Override
    public final void onChanged(Object v) {
        Intrinsics.checkNotNullExpressionValue(this.callback.invoke(v), "invoke(...)");
    }
}
