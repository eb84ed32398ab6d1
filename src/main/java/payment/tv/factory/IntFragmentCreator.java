package payment.tv.factory;

import java.util.Objects;

import p3.n.b.n;

import r3.b.a.a.k.c;

import t3.u.c.m;

import app.payment.methods.PaymentTopUpMethodsFragment;

/**
 * Screen factory that builds the top-up methods fragment for an amount.
 */
public final class IntFragmentCreator<A, R> implements c {
  public final int $amount;

  public IntFragmentCreator(int amount) {
    this.$amount = amount;
  }

  @Override // r3.b.a.a.k.c
  public Object a(Object it) {
    m.e((n) it, "it");
    PaymentTopUpMethodsFragment.Companion companion = PaymentTopUpMethodsFragment.Companion;
    int amount = this.$amount;
    Objects.requireNonNull(companion);
    PaymentTopUpMethodsFragment fragment = new PaymentTopUpMethodsFragment();
    // The amount is the only argument and goes into slot 0.
    fragment.amountProperty.a(fragment, PaymentTopUpMethodsFragment.delegatedProperties[0], amount);
    return fragment;
  }
}
