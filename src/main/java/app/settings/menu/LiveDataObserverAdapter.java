/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, forwarding each changed value to
 * it unchanged; the function's return value is dropped.
 */
package app.settings.menu;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class LiveDataObserverAdapter implements Observer {
    public final Function1 callback;

    public LiveDataObserverAdapter(Function1 function1) {
        this.callback = function1;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.callback.invoke(obj);
    }
}
