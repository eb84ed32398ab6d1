package app.payment.products.presentation.items;

import app.main.core.components.rail.cell.dsl.RailCellBindDelegate;
import app.recycler.dsl.BindDelegate;
import t3.p;
import t3.u.b.l;
import t3.u.c.m;
import t3.u.c.n;

/**
 * Singleton setup hook for a rail cell delegate that registers the card binder.
 */
public final class PaymentMethodCardInitializer extends n implements l {
  public static final PaymentMethodCardInitializer INSTANCE = new PaymentMethodCardInitializer();

  public PaymentMethodCardInitializer() {
    super(1);
  }

  @Override public Object invoke(Object bindDelegate) {
    // The argument must be a RailCellBindDelegate, or this cast throws.
    BindDelegate delegate = (RailCellBindDelegate) bindDelegate;
    m.e(delegate, "$receiver");
    // Without this registration the cells are never filled with card data.
    delegate.bind(PaymentMethodCardBinder.INSTANCE);
    return p.a;
  }
}
