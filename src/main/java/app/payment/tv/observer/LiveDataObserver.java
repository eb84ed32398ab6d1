/*
 * Adapts a Kotlin one-argument function into a LiveData observer, passing each new value to the
 * function; a null result from the function throws.
 */
package app.payment.tv.observer;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataObserver implements Observer {
    public final Function1 function;

    public LiveDataObserver(Function1 function1) {
        this.function = function1;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Intrinsics.checkNotNullExpressionValue(this.function.invoke(obj), "invoke(...)");
    }
}
