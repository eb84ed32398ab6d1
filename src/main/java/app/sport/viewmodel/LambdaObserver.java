package app.sport.viewmodel;

import p3.q.b0;

import t3.u.b.l;
import t3.u.c.m;

/**
 * Observer adapter that forwards each emitted value to the wrapped one-argument callback.
 */
public final class LambdaObserver implements b0 {

    public final l callback;

    public LambdaObserver(l function1) {
        this.callback = function1;
    }

    @Override
    public final void a(Object v) {
        m.d(this.callback.invoke(v), "invoke(...)");
    }
}
