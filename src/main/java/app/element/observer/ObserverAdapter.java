package app.element.observer;

import p3.q.Observer;

import t3.u.b.Function1;
import t3.u.c.Intrinsics;

public final class ObserverAdapter implements Observer {
    public final Function1 callback;

    public ObserverAdapter(Function1 function) {
        this.callback = function;
    }

    /**
     * Each change is forwarded to the callback, and a null result from the callback fails this
     * check.
     */
    @Override
    public final void onChanged(Object obj) {
        Intrinsics.d(this.callback.invoke(obj), "invoke(...)");
    }
}
