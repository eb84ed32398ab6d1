/*
 * Adapts a one-argument Kotlin function into a LiveData observer.
 */
package hover.movies.view;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver implements Observer {
    public final Function1 callback;

    public FunctionObserver(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        // Each emitted value is passed to the callback; a null result throws, so callbacks must
        // return a value such as Unit.
        Intrinsics.checkNotNullExpressionValue(this.callback.invoke(obj), "invoke(...)");
    }
}
