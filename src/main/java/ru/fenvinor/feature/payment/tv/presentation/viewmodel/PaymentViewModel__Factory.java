/*
 * Supplies Toothpick with a PaymentViewModel built from ten dependencies, one of them an AndroidX
 * SavedStateHandle. createInstance resolves the target scope through getTargetScope, which returns
 * the caller's scope. It then looks up every dependency there in constructor order and calls the
 * constructor once. All annotation flags are false, so no instance is cached and each request
 * produces a new view model.
 */
package ru.fenvinor.feature.payment.tv.presentation.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import ru.fenvinor.feature.payment.tv.presentation.livedata.PaymentHeaderLiveData;
import ru.fenvinor.sdk.domain.analytics.error.AnalyticsErrorInteractor;
import ru.fenvinor.sdk.domain.analytics.payment.PaymentAnalyticsInteractor;
import ru.fenvinor.sdk.domain.usecase.payment.GetPurchasedElementUseCase;
import ru.fenvinor.sdk.domain.usecase.payment.PreparePurchaseUseCase;
import ru.fenvinor.ui.common.converters.AllErrorConverter;
import ru.fenvinor.ui.product.tv.ProductUiConverter;

import toothpick.Factory;
import toothpick.Scope;

import app.payment.tv.navigation.PaymentScreenListener;
import app.menu.repository.PaymentRepository;

public final class PaymentViewModel__Factory implements Factory<PaymentViewModel> {

  
  @SuppressWarnings("unchecked")
  @Override
  public PaymentViewModel createInstance(Scope scope) {
    // The requesting scope is used as is, so the SavedStateHandle and the other dependencies come
    // from the same place.
    Scope scope1 = getTargetScope(scope);
    
    // Lookups happen before construction, and if one throws, no view model is created.
    PaymentHeaderLiveData headerLiveData = (PaymentHeaderLiveData) scope1.getInstance(PaymentHeaderLiveData.class);
    PaymentRepository paymentRepository = (PaymentRepository) scope1.getInstance(PaymentRepository.class);
    PreparePurchaseUseCase preparePurchaseUseCase = (PreparePurchaseUseCase) scope1.getInstance(PreparePurchaseUseCase.class);
    GetPurchasedElementUseCase purchasedElementUseCase = (GetPurchasedElementUseCase) scope1.getInstance(GetPurchasedElementUseCase.class);
    PaymentScreenListener screenListener = (PaymentScreenListener) scope1.getInstance(PaymentScreenListener.class);
    PaymentAnalyticsInteractor paymentAnalyticsInteractor = (PaymentAnalyticsInteractor) scope1.getInstance(PaymentAnalyticsInteractor.class);
    AnalyticsErrorInteractor analyticsErrorInteractor = (AnalyticsErrorInteractor) scope1.getInstance(AnalyticsErrorInteractor.class);
    AllErrorConverter allErrorConverter = (AllErrorConverter) scope1.getInstance(AllErrorConverter.class);
    ProductUiConverter productUiConverter = (ProductUiConverter) scope1.getInstance(ProductUiConverter.class);
    // The SavedStateHandle is resolved like any other dependency, so the view model gets whatever
    // handle the scope is bound to. It is passed as the last argument.
    SavedStateHandle state = scope1.getInstance(SavedStateHandle.class);
    // These ten arguments follow the constructor's parameter order exactly, so changing the
    // constructor requires matching changes to this call and the lookups above.
    return new PaymentViewModel(headerLiveData, paymentRepository, preparePurchaseUseCase, purchasedElementUseCase, screenListener, paymentAnalyticsInteractor, analyticsErrorInteractor, allErrorConverter, productUiConverter, state);
  }
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
  /**
   * All five flags are false, which tells Toothpick there is no singleton, releasable or scope
   * annotation, so it never caches this view model.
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
