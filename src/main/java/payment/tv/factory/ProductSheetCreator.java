package payment.tv.factory;

import p3.n.b.n;

import r3.b.a.a.k.c;

import t3.u.c.m;

import app.billing.product.Product;
import app.payment.methods.PaymentSheets;
import app.payment.args.PaymentScreenArgs;

/**
 * Screen factory that builds the same payment sheet as PaymentMethodSheetCreator.
 */
public final class ProductSheetCreator<A, R> implements c {
  public final PaymentScreenArgs $args;
  public final Product $product;
  public final String $code;

  public ProductSheetCreator(PaymentScreenArgs paymentScreenArgs, Product product, String str) {
    this.$args = paymentScreenArgs;
    this.$product = product;
    this.$code = str;
  }

  @Override // r3.b.a.a.k.c
  public Object a(Object it) {
    m.e((n) it, "it");
    // The code is passed on unchecked and may be null.
    return PaymentSheets.Companion.paymentSheet(this.$args, this.$product, this.$code);
  }
}
