package payment.tv.factory;

import java.util.Objects;

import p3.n.b.n;

import r3.b.a.a.k.c;

import t3.u.c.m;

import app.billing.product.Product;
import app.payment.methods.PaymentEnterPhoneFragment;
import app.payment.args.PaymentScreenArgs;

/**
 * Screen factory that builds the phone entry fragment for binding, with args and product.
 */
public final class BindFragmentCreator<A, R> implements c {
  public final PaymentScreenArgs $args;
  public final Product $product;

  public BindFragmentCreator(PaymentScreenArgs paymentScreenArgs, Product product) {
    this.$args = paymentScreenArgs;
    this.$product = product;
  }

  @Override // r3.b.a.a.k.c
  public Object a(Object it) {
    m.e((n) it, "it");
    PaymentEnterPhoneFragment.Companion companion = PaymentEnterPhoneFragment.Companion;
    PaymentScreenArgs args = this.$args;
    Product product = this.$product;
    Objects.requireNonNull(companion);
    m.e(args, "args");
    // Both values are checked for null before the fragment is made.
    m.e(product, "product");
    PaymentEnterPhoneFragment fragment = new PaymentEnterPhoneFragment();
    t3.w.b argsProperty = fragment.argsProperty;
    t3.z.j[] properties = PaymentEnterPhoneFragment.delegatedProperties;
    // Slot 0 holds args and slot 1 holds product; the indices must follow delegatedProperties
    // order.
    argsProperty.a(fragment, properties[0], args);
    fragment.productProperty.a(fragment, properties[1], product);
    return fragment;
  }
}
