/*
 * Builds a PaymentProductsViewModel for Toothpick by looking up its fourteen constructor
 * dependencies in a scope and handing them to the constructor in one call. createInstance first
 * asks getTargetScope which scope to read from. That is the caller's own scope, so every
 * dependency comes from wherever the request was made. The five flag methods all answer false, so
 * Toothpick keeps no cached instance of this view model and runs createInstance again for each
 * request.
 */
package ru.fenvinor.feature.payment.tv.presentation.viewmodel;

import ru.fenvinor.feature.payment.tv.presentation.converter.DiscountInfoConverter;
import ru.fenvinor.feature.payment.tv.presentation.converter.PaymentUiConverter;
import ru.fenvinor.feature.payment.tv.presentation.livedata.PaymentHeaderLiveData;
import ru.fenvinor.sdk.domain.analytics.error.AnalyticsErrorInteractor;
import ru.fenvinor.sdk.domain.analytics.payment.PaymentAnalyticsInteractor;
import ru.fenvinor.sdk.domain.usecase.PurchaseUseCase;
import ru.fenvinor.sdk.domain.usecase.payment.GetPurchaseActionUseCase;
import ru.fenvinor.sdk.domain.usecase.products.GetSvodProductsUseCase;
import ru.fenvinor.sdk.domain.usecase.products.GetTvodProductsUseCase;
import ru.fenvinor.sdk.domain.usecase.products.GetUserStatusUseCase;
import ru.fenvinor.ui.common.converters.AllErrorConverter;

import toothpick.Factory;
import toothpick.Scope;

import app.core.resources.ResourceManager;
import app.payment.tv.navigation.PaymentScreenListener;
import app.menu.repository.ProductRepository;

public final class PaymentProductsViewModel__Factory implements Factory<PaymentProductsViewModel> {

  
  @SuppressWarnings("unchecked")
  @Override
  public PaymentProductsViewModel createInstance(Scope scope) {
    // Every lookup below goes through getTargetScope rather than the raw argument, so that method
    // is the single place that decides which scope supplies all fourteen dependencies.
    Scope scope1 = getTargetScope(scope);
    
    // Lookups run one by one in constructor parameter order. If any of them throws, the
    // constructor is never reached and no half-built view model exists.
    ProductRepository repositoryFacade = scope1.getInstance(ProductRepository.class);
    PurchaseUseCase purchaseUseCase = (PurchaseUseCase) scope1.getInstance(PurchaseUseCase.class);
    GetSvodProductsUseCase getSvodProductsUseCase = (GetSvodProductsUseCase) scope1.getInstance(GetSvodProductsUseCase.class);
    GetTvodProductsUseCase getTvodProductsUseCase = (GetTvodProductsUseCase) scope1.getInstance(GetTvodProductsUseCase.class);
    GetPurchaseActionUseCase getPurchaseActionUseCase = (GetPurchaseActionUseCase) scope1.getInstance(GetPurchaseActionUseCase.class);
    GetUserStatusUseCase getUserStatusUseCase = (GetUserStatusUseCase) scope1.getInstance(GetUserStatusUseCase.class);
    PaymentHeaderLiveData headerLiveData = (PaymentHeaderLiveData) scope1.getInstance(PaymentHeaderLiveData.class);
    PaymentScreenListener screenListener = (PaymentScreenListener) scope1.getInstance(PaymentScreenListener.class);
    PaymentUiConverter uiConverter = (PaymentUiConverter) scope1.getInstance(PaymentUiConverter.class);
    AllErrorConverter allErrorConverter = (AllErrorConverter) scope1.getInstance(AllErrorConverter.class);
    PaymentAnalyticsInteractor paymentAnalyticsInteractor = (PaymentAnalyticsInteractor) scope1.getInstance(PaymentAnalyticsInteractor.class);
    AnalyticsErrorInteractor analyticsErrorInteractor = (AnalyticsErrorInteractor) scope1.getInstance(AnalyticsErrorInteractor.class);
    DiscountInfoConverter discountInfoConverter = (DiscountInfoConverter) scope1.getInstance(DiscountInfoConverter.class);
    // The ResourceManager is held under the name rootMarker and passed as the constructor's last
    // argument.
    ResourceManager rootMarker = scope1.getInstance(ResourceManager.class);
    // The argument list mirrors the constructor signature position by position. Adding, removing
    // or reordering a constructor parameter needs the matching lookup and argument position
    // changed here too.
    return new PaymentProductsViewModel(repositoryFacade, purchaseUseCase, getSvodProductsUseCase, getTvodProductsUseCase, getPurchaseActionUseCase, getUserStatusUseCase, headerLiveData, screenListener, uiConverter, allErrorConverter, paymentAnalyticsInteractor, analyticsErrorInteractor, discountInfoConverter, rootMarker);
  }
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
  /**
   * All five flags are false: Toothpick sees no singleton, releasable or scope annotation, so it
   * neither caches this view model in a scope nor releases a cached one.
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
