/*
 * Creates a PaymentTopUpAccountViewModel for Toothpick from three dependencies read out of the
 * requesting scope, in constructor order. Every annotation flag is false, so each request builds a
 * new view model.
 */
package ru.fenvinor.feature.payment.tv.presentation.viewmodel;

import ru.fenvinor.feature.payment.tv.presentation.livedata.PaymentHeaderLiveData;

import toothpick.Factory;
import toothpick.Scope;

import app.payment.tv.navigation.PaymentScreenListener;
import app.menu.repository.UserInfoRepository;

public final class PaymentTopUpAccountViewModel__Factory implements Factory<PaymentTopUpAccountViewModel> {

  
  @SuppressWarnings("unchecked")
  @Override
  public PaymentTopUpAccountViewModel createInstance(Scope scope) {
    Scope scope1 = getTargetScope(scope);
    
    PaymentHeaderLiveData headerLiveData = (PaymentHeaderLiveData) scope1.getInstance(PaymentHeaderLiveData.class);
    UserInfoRepository userInfoRepository = (UserInfoRepository) scope1.getInstance(UserInfoRepository.class);
    PaymentScreenListener screenListener = (PaymentScreenListener) scope1.getInstance(PaymentScreenListener.class);
    // Arguments follow the constructor's parameter order, so a changed signature needs this line
    // and the lookups above kept in step.
    return new PaymentTopUpAccountViewModel(headerLiveData, userInfoRepository, screenListener);
  }
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
  /**
   * With these flags false, Toothpick keeps no cached copy of this view model.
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
