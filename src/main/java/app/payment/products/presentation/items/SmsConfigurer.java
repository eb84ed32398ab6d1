/*
 * Configures a rail cell for mobile-phone payment items by setting SmsBinder as its bind step.
 */
package app.payment.products.presentation.items;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.payment.sources.PaymentSource;
import ui.rail.cell.RailCellDsl;

import payment.tv.binding.PaymentMethodCardBinding;

public final class SmsConfigurer extends Lambda<Unit> implements Function1<RailCellDsl, Unit> {
    public static final SmsConfigurer INSTANCE = new SmsConfigurer();

    public SmsConfigurer() {
        super(1);
    }

    @Override
    public Unit invoke(RailCellDsl railCellDsl) {
        // The cast to raw Function1 lets the typed binder pass as the DSL's bind argument.
        railCellDsl.bind((Function1) SmsBinder.INSTANCE);
        return Unit.INSTANCE;
    }
}
