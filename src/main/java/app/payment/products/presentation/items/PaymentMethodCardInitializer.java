/*
 * Configures a payment-card rail cell by registering PaymentMethodCardBinder as its bind step.
 */
package app.payment.products.presentation.items;

import ui.rail.cell.RailCellDsl;
import app.recycler.dsl.BindDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PaymentMethodCardInitializer extends Lambda implements Function1 {
  public static final PaymentMethodCardInitializer INSTANCE = new PaymentMethodCardInitializer();

  public PaymentMethodCardInitializer() {
    super(1);
  }

  @Override public Object invoke(Object bindDelegate) {
    // The receiver must be a RailCellDsl, which is used here through its BindDelegate type;
    // anything else throws ClassCastException.
    BindDelegate delegate = (RailCellDsl) bindDelegate;
    Intrinsics.checkNotNullParameter(delegate, "$receiver");
    // Every cell gets the same shared binder instance, not a new binder each time.
    delegate.bind(PaymentMethodCardBinder.INSTANCE);
    return Unit.INSTANCE;
  }
}
