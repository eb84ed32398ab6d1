/*
 * Lets a Kotlin Function1 be used where an androidx Function is expected; apply forwards its
 * argument and returns the function's result unchanged.
 */
package app.core.viewmodel.rx;

import kotlin.jvm.functions.Function1;
import androidx.arch.core.util.Function;

public final class RxFunctionAdapter implements Function {
    public final Function1 function;

    public RxFunctionAdapter(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final Object apply(Object obj) {
        return this.function.invoke(obj);
    }
}
