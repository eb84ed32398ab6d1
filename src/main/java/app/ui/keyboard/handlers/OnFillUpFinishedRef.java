/*
 * Function reference that forwards a finished input string to onFillUpFinished on the
 * KeyboardCallback captured as receiver. The generic invoke casts its argument to String, so
 * another type fails with ClassCastException, and a null string is rejected before the callback
 * runs.
 */
package app.ui.keyboard.handlers;

import app.ui.dialog.KeyboardCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class OnFillUpFinishedRef extends FunctionReferenceImpl implements Function1 {
    public OnFillUpFinishedRef(KeyboardCallback keyboardCallback) {
        super(1, keyboardCallback, KeyboardCallback.class, "onFillUpFinished", "onFillUpFinished(Ljava/lang/String;)V", 0);
    }

    @Override public Object invoke(Object p1) { return invoke((String) p1); }
    public Unit invoke(String str) {
        Intrinsics.checkNotNullParameter(str, "p1");
        ((KeyboardCallback) this.receiver).onFillUpFinished(str);
        return Unit.INSTANCE;
    }
}
