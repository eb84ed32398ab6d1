/*
 * Configures a rail cell for bonus-card items by registering LinkedCardBinder as the only bind
 * step.
 */
package app.payment.products.presentation.items;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.payment.sources.PaymentSource;
import ui.rail.cell.RailCellDsl;

import payment.tv.binding.PaymentMethodCardBinding;

public final class LinkedCardConfigurer extends Lambda<Unit> implements Function1<RailCellDsl, Unit> {
    public static final LinkedCardConfigurer INSTANCE = new LinkedCardConfigurer();

    public LinkedCardConfigurer() {
        super(1);
    }

    @Override
    public Unit invoke(RailCellDsl railCellDsl) {
        // The raw Function1 cast makes the typed binder accept the DSL's bind signature.
        railCellDsl.bind((Function1) LinkedCardBinder.INSTANCE);
        return Unit.INSTANCE;
    }
}
