/*
 * Wraps a BackPressTarget as a no-argument Kotlin function that triggers its back-press handling
 * on each call.
 */
package app.payment.methods;

import kotlin.jvm.functions.Function0;

public final class BackPressHandler extends kotlin.jvm.internal.FunctionReferenceImpl implements Function0 {
    public BackPressHandler(BackPressTarget backPressTarget) {
        super(0, backPressTarget, BackPressTarget.class, "performOnBackPressed", "performOnBackPressed()Z", 0);
    }

    /**
     * Discards whatever performOnBackPressed returns and always hands Boolean.TRUE back to the
     * caller.
     */
    @Override
    public Object invoke() {
        ((BackPressTarget) this.receiver).performOnBackPressed();
        return Boolean.TRUE;
    }
}
