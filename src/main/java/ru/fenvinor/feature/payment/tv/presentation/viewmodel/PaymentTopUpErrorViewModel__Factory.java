/*
 * Creates a PaymentTopUpErrorViewModel for Toothpick from just two dependencies, both taken from
 * the requesting scope. Every annotation flag is false, so a new view model is made per request.
 */
package ru.fenvinor.feature.payment.tv.presentation.viewmodel;

import ru.fenvinor.feature.payment.tv.presentation.livedata.PaymentHeaderLiveData;

import toothpick.Factory;
import toothpick.Scope;

import app.payment.tv.navigation.PaymentScreenListener;

public final class PaymentTopUpErrorViewModel__Factory implements Factory<PaymentTopUpErrorViewModel> {

  
  @SuppressWarnings("unchecked")
  @Override
  public PaymentTopUpErrorViewModel createInstance(Scope scope) {
    Scope scope1 = getTargetScope(scope);
    
    PaymentHeaderLiveData headerLiveData = (PaymentHeaderLiveData) scope1.getInstance(PaymentHeaderLiveData.class);
    PaymentScreenListener screenListener = (PaymentScreenListener) scope1.getInstance(PaymentScreenListener.class);
    // The two arguments must stay in the constructor's parameter order.
    return new PaymentTopUpErrorViewModel(headerLiveData, screenListener);
  }
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
  /**
   * These false flags keep the view model unscoped and never cached.
   */
  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
  @Override
  public boolean hasScopeAnnotation() {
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
