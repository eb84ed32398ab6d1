/*
 * Configures a rail cell for the account-balance item by registering AccountBalanceBinder as its
 * bind step, and sets nothing else on the cell.
 */
package app.payment.products.presentation.items;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.payment.sources.PaymentSource;
import ui.rail.cell.RailCellDsl;

import payment.tv.binding.PaymentMethodCardBinding;

public final class AccountBalanceConfigurer extends Lambda<Unit> implements Function1<RailCellDsl, Unit> {
    public static final AccountBalanceConfigurer INSTANCE = new AccountBalanceConfigurer();

    public AccountBalanceConfigurer() {
        super(1);
    }

    @Override
    public Unit invoke(RailCellDsl railCellDsl) {
        // The cast to raw Function1 lets the typed binder fit the DSL's bind parameter.
        railCellDsl.bind((Function1) AccountBalanceBinder.INSTANCE);
        return Unit.INSTANCE;
    }
}
