/*
 * Wraps a TopUpAccountFragment's dismiss() as a no-argument function, so code that takes a
 * Function0 can close that fragment; invoke calls dismiss on the receiver and returns Unit.
 */
package addphone.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;

public final class DismissFunctionReference extends FunctionReference implements Function0 {
    public DismissFunctionReference(TopUpAccountFragment topUpAccountFragment) {
        super(0, topUpAccountFragment, TopUpAccountFragment.class, "dismiss", "dismiss()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        ((TopUpAccountFragment) this.receiver).dismiss();
        return Unit.INSTANCE;
    }
}
