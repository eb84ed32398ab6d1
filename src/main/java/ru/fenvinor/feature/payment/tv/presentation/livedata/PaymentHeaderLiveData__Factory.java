/*
 * Creates PaymentHeaderLiveData for Toothpick with its no-argument constructor and ignores the
 * scope. Every flag method answers false, so each createInstance call returns a new object.
 */
package ru.fenvinor.feature.payment.tv.presentation.livedata;

import toothpick.Factory;
import toothpick.Scope;

public final class PaymentHeaderLiveData__Factory implements Factory<ru.fenvinor.feature.payment.tv.presentation.livedata.PaymentHeaderLiveData> {
  @Override
  public ru.fenvinor.feature.payment.tv.presentation.livedata.PaymentHeaderLiveData createInstance(Scope scope) {
    // The enter-phone, linked-card, payment-methods and account view model factories all request
    // this type. They hold one shared header object only if the scope binds it to a single
    // instance.
    return new ru.fenvinor.feature.payment.tv.presentation.livedata.PaymentHeaderLiveData();
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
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
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
