/*
 * Builds a PaymentTopUpMethodsViewModel for Toothpick. It resolves nine dependencies from the
 * scope that getTargetScope returns, which is the caller's own scope, and passes them to the
 * constructor in parameter order. The flags all answer false, so Toothpick builds a fresh view
 * model for each request and never holds one in a scope.
 */
package ru.fenvinor.feature.payment.tv.presentation.viewmodel;

import ru.fenvinor.feature.payment.tv.presentation.converter.PaymentMethodUiConverter;
import ru.fenvinor.feature.payment.tv.presentation.converter.PurchaseErrorConverter;
import ru.fenvinor.feature.payment.tv.presentation.livedata.PaymentHeaderLiveData;
import ru.fenvinor.sdk.domain.entity.config.ConfigModel;
import ru.fenvinor.sdk.domain.usecase.TopUpAccountUseCase;
import ru.fenvinor.ui.common.converters.AllErrorConverter;

import toothpick.Factory;
import toothpick.Scope;

import app.core.resources.ResourceManager;
import app.payment.tv.navigation.PaymentScreenListener;
import app.menu.repository.UserInfoRepository;

public final class PaymentTopUpMethodsViewModel__Factory implements Factory<PaymentTopUpMethodsViewModel> {

  
  @SuppressWarnings("unchecked")
  @Override
  public PaymentTopUpMethodsViewModel createInstance(Scope scope) {
    // This is the caller's scope, so all nine lookups, including the ConfigModel, see whatever
    // bindings that scope or its parents provide.
    Scope scope1 = getTargetScope(scope);
    
    // A lookup that throws halts the build before the constructor runs.
    PaymentHeaderLiveData headerLiveData = (PaymentHeaderLiveData) scope1.getInstance(PaymentHeaderLiveData.class);
    UserInfoRepository userInfoRepository = (UserInfoRepository) scope1.getInstance(UserInfoRepository.class);
    TopUpAccountUseCase topUpAccountUseCase = (TopUpAccountUseCase) scope1.getInstance(TopUpAccountUseCase.class);
    PaymentScreenListener screenListener = (PaymentScreenListener) scope1.getInstance(PaymentScreenListener.class);
    // The ResourceManager is stored under the name rootMarker and goes in as the fifth constructor
    // argument.
    ResourceManager rootMarker = scope1.getInstance(ResourceManager.class);
    PaymentMethodUiConverter paymentMethodUiConverter = (PaymentMethodUiConverter) scope1.getInstance(PaymentMethodUiConverter.class);
    AllErrorConverter allErrorConverter = (AllErrorConverter) scope1.getInstance(AllErrorConverter.class);
    PurchaseErrorConverter purchaseErrorConverter = (PurchaseErrorConverter) scope1.getInstance(PurchaseErrorConverter.class);
    // The ConfigModel is obtained like any other dependency, so the view model receives whichever
    // instance the scope is bound to.
    ConfigModel configModel = (ConfigModel) scope1.getInstance(ConfigModel.class);
    // The nine arguments line up with the constructor's parameters by position. Any signature
    // change needs this call and the lookups above adjusted together.
    return new PaymentTopUpMethodsViewModel(headerLiveData, userInfoRepository, topUpAccountUseCase, screenListener, rootMarker, paymentMethodUiConverter, allErrorConverter, purchaseErrorConverter, configModel);
  }
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
  /**
   * Each flag is false, so Toothpick treats the view model as unscoped and does not cache or
   * release it.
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
