/*
 * Hands Toothpick a new PaymentMediatorImpl built with no arguments. createInstance ignores the
 * scope, and repeated calls give distinct mediators.
 */
package ru.fenvinor.feature.payment.tv.api;

import toothpick.Factory;
import toothpick.Scope;

public final class PaymentMediatorImpl__Factory implements Factory<PaymentMediatorImpl> {
  @Override
  public PaymentMediatorImpl createInstance(Scope scope) {
    PaymentMediatorImpl paymentMediatorImpl = new PaymentMediatorImpl(
    );
    return paymentMediatorImpl;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All flags are false, so no scope binding, singleton reuse or releasing applies to the
   * mediator.
   */
  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
