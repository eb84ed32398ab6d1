/*
 * Adapts a ConsumptionFragment to a no-argument function. Each invoke calls checkPurchaseInfoState
 * on the fragment bound at construction and returns Unit, so the fragment's check can be passed
 * anywhere a Function0 is expected.
 */
package app.payment.methods;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.reflect.KProperty;

public final class CheckPurchaseInfoReference extends FunctionReferenceImpl implements Function0 {
    public CheckPurchaseInfoReference(ConsumptionFragment consumptionFragment) {
        // Arity 0 and the bound fragment are given to the reference base class, which also reports
        // the target method's name and signature.
        super(0, consumptionFragment, ConsumptionFragment.class, "checkPurchaseInfoState", "checkPurchaseInfoState()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        ConsumptionFragment receiver = (ConsumptionFragment) this.receiver;
        receiver.checkPurchaseInfoState();
        return Unit.INSTANCE;
    }
}
