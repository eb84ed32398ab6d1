package app.settings.menu;

import p3.q.b0;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin function to the observer interface, passing each emitted value straight to the
 * callback.
 */
public final class LiveDataObserverAdapter implements b0 {
    public final Function1 callback;

    public LiveDataObserverAdapter(Function1 function1) {
        this.callback = function1;
    }

    @Override // p3.q.b0
    public final void a(Object obj) {
        this.callback.invoke(obj);
    }
}
