/*
 * Adapts a Kotlin one-argument function to an androidx lifecycle Observer. Each value given to
 * onChanged is passed to the function, and the function's result is dropped.
 */
package app.player.tv.selectors;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class ObserverAdapter implements Observer {
    public final Function1 function;

    public ObserverAdapter(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        function.invoke(value);
    }
}
