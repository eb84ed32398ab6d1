package app.core.viewmodel.rx;

import t3.u.b.l;

/**
 * Adapts a one-argument function to the mapping interface by calling it unchanged.
 */
public final class RxFunctionAdapter implements p3.d.a.c.a {
    public final l function;

    public RxFunctionAdapter(l function1) {
        this.function = function1;
    }

    @Override
    public final Object apply(Object obj) {
        return this.function.invoke(obj);
    }
}
