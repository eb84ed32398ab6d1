package payment.tv.factory;

import java.util.Objects;

import p3.n.b.n;

import r3.b.a.a.k.c;

import t3.u.c.m;

import ru.fenvinor.sdk.domain.entity.payment.PaymentMethodType;

import app.error.screen.SberbankScreenException;
import app.payment.methods.PaymentTopUpErrorFragment;

/**
 * Screen factory that builds the top-up error fragment from amount, method and error.
 */
public final class PaymentErrorFragmentCreator<A, R> implements c {
  public final int $amount;
  public final PaymentMethodType $paymentMethod;
  public final SberbankScreenException $error;

  public PaymentErrorFragmentCreator(int amount, PaymentMethodType paymentMethodType, SberbankScreenException sberbankScreenException) {
    this.$amount = amount;
    this.$paymentMethod = paymentMethodType;
    this.$error = sberbankScreenException;
  }

  @Override // r3.b.a.a.k.c
  public Object a(Object it) {
    m.e((n) it, "it");
    PaymentTopUpErrorFragment.Companion companion = PaymentTopUpErrorFragment.Companion;
    int amount = this.$amount;
    PaymentMethodType paymentMethod = this.$paymentMethod;
    SberbankScreenException error = this.$error;
    Objects.requireNonNull(companion);
    m.e(paymentMethod, "paymentMethod");
    // Method and error must be non-null; amount is a primitive and needs no check.
    m.e(error, "error");
    PaymentTopUpErrorFragment fragment = new PaymentTopUpErrorFragment();
    t3.w.b amountProperty = fragment.amountProperty;
    t3.z.j[] properties = PaymentTopUpErrorFragment.delegatedProperties;
    // Slot 2 holds amount, slot 1 the method and slot 0 the error, so the indices follow
    // delegatedProperties order, not the order of the writes.
    amountProperty.a(fragment, properties[2], amount);
    fragment.paymentMethodProperty.a(fragment, properties[1], paymentMethod);
    fragment.errorProperty.a(fragment, properties[0], error);
    return fragment;
  }
}
