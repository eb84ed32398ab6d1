/*
 * Creates a PaymentSmsCodeViewModel for Toothpick by resolving eight dependencies from a scope and
 * passing them to its constructor. getTargetScope hands back the scope the request arrived with,
 * and createInstance reads every dependency from it in parameter order. With all flags false,
 * Toothpick caches nothing and calls createInstance afresh for each injection.
 */
package ru.fenvinor.feature.payment.tv.presentation.viewmodel;

import ru.fenvinor.feature.payment.tv.presentation.converter.PurchaseErrorConverter;
import ru.fenvinor.feature.payment.tv.presentation.livedata.PaymentHeaderLiveData;
import ru.fenvinor.sdk.domain.analytics.error.AnalyticsErrorInteractor;
import ru.fenvinor.sdk.domain.analytics.payment.PaymentAnalyticsInteractor;
import ru.fenvinor.sdk.domain.usecase.PurchaseUseCase;
import ru.fenvinor.sdk.domain.usecase.TopUpAccountUseCase;

import toothpick.Factory;
import toothpick.Scope;

import app.payment.tv.navigation.PaymentScreenListener;
import app.menu.repository.ProductRepository;

public final class PaymentSmsCodeViewModel__Factory implements Factory<PaymentSmsCodeViewModel> {

  
  @SuppressWarnings("unchecked")
  @Override
  public PaymentSmsCodeViewModel createInstance(Scope scope) {
    // All lookups use this scope. Because it is the caller's own scope, a binding in a child scope
    // wins over one in its parents.
    Scope scope1 = getTargetScope(scope);
    
    // If any lookup throws, the view model is not created.
    PaymentHeaderLiveData headerLiveData = (PaymentHeaderLiveData) scope1.getInstance(PaymentHeaderLiveData.class);
    PurchaseUseCase purchaseUseCase = (PurchaseUseCase) scope1.getInstance(PurchaseUseCase.class);
    TopUpAccountUseCase topUpAccountUseCase = (TopUpAccountUseCase) scope1.getInstance(TopUpAccountUseCase.class);
    PaymentScreenListener screenListener = (PaymentScreenListener) scope1.getInstance(PaymentScreenListener.class);
    PurchaseErrorConverter purchaseErrorConverter = (PurchaseErrorConverter) scope1.getInstance(PurchaseErrorConverter.class);
    ProductRepository repository = scope1.getInstance(ProductRepository.class);
    PaymentAnalyticsInteractor paymentAnalyticsInteractor = (PaymentAnalyticsInteractor) scope1.getInstance(PaymentAnalyticsInteractor.class);
    AnalyticsErrorInteractor analyticsErrorInteractor = (AnalyticsErrorInteractor) scope1.getInstance(AnalyticsErrorInteractor.class);
    // The eight arguments follow the constructor's parameter order one for one. Changing the
    // constructor means changing this call and its lookups together.
    return new PaymentSmsCodeViewModel(headerLiveData, purchaseUseCase, topUpAccountUseCase, screenListener, purchaseErrorConverter, repository, paymentAnalyticsInteractor, analyticsErrorInteractor);
  }
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
  /**
   * These false flags mark the view model as unscoped, so no instance survives between requests
   * and none is released.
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
