package app.payment.tv.observer;

import p3.q.b0;

import t3.u.b.Function1;
import t3.u.c.Intrinsics;

/**
 * Adapts a Kotlin function to the observer interface so a lambda can watch live data.
 */
public final class LiveDataObserver implements b0 {
    public final Function1 function;

    public LiveDataObserver(Function1 function1) {
        this.function = function1;
    }

    @Override // p3.q.b0
    public final void a(Object obj) {
        // The function result must be non-null, otherwise the check throws after the function has
        // already run.
        Intrinsics.d(this.function.invoke(obj), "invoke(...)");
    }
}
