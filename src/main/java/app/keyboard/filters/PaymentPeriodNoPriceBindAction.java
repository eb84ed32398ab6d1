/*
 * Supplies a stateless rail cell setup step: applied to a RailCellDsl, it registers
 * PaymentPeriodNoPriceBinder as that cell's bind action. Because it holds no state, one shared
 * INSTANCE serves every cell.
 */
package app.keyboard.filters;

import app.sport.product.Purchase.SubscriptionPurchase;
import app.ui.paymentperiod.PaymentPeriodBinding;
import ui.rail.cell.RailCellDsl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PaymentPeriodNoPriceBindAction extends Lambda<Unit> implements Function1<RailCellDsl, Unit> {
    public static final PaymentPeriodNoPriceBindAction INSTANCE = new PaymentPeriodNoPriceBindAction();

    public PaymentPeriodNoPriceBindAction() {
        // Arity 1 matches the single RailCellDsl argument of invoke.
        super(1);
    }

    @Override
    public Unit invoke(RailCellDsl railCellDsl) {
        // A null receiver throws here, before bind is reached.
        Intrinsics.checkNotNullParameter(railCellDsl, "$receiver");
        railCellDsl.bind(PaymentPeriodNoPriceBinder.INSTANCE);
        return Unit.INSTANCE;
    }
}
