/*
 * Adapts the fragment's checkPurchaseInfoState method to a no-argument Kotlin function, so it can
 * be passed wherever a plain callback is expected.
 */
package app.payment.methods;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CheckPurchaseInfoStateAction extends kotlin.jvm.internal.FunctionReferenceImpl implements Function0 {
    /**
     * The fragment becomes the fixed receiver that every later invoke uses.
     */
    public CheckPurchaseInfoStateAction(ConsumptionFragment fragment) {
        super(0, fragment, ConsumptionFragment.class, "checkPurchaseInfoState", "checkPurchaseInfoState()V", 0);
    }

    @Override
    public Object invoke() {
        // This cast holds because the constructor only accepts this fragment type.
        ConsumptionFragment consumptionFragment = (ConsumptionFragment) this.receiver;
        consumptionFragment.checkPurchaseInfoState();
        return Unit.INSTANCE;
    }
}
