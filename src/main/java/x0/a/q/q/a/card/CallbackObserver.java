package x0.a.q.q.a.card;

import p3.q.b0;

import t3.u.b.l;

/**
 * Observer adapter that forwards each emitted value to the wrapped callback.
 */
public final class CallbackObserver implements b0 {

    public final l callback;

    public CallbackObserver(l function1) {
        this.callback = function1;
    }

    @Override
    public final void a(Object v) {
        t3.u.c.m.d(this.callback.invoke(v), "invoke(...)");
    }
}
