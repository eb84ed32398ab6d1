/*
 * Supplies Toothpick with a PaymentSberSpasiboViewModel built from ten dependencies looked up in a
 * scope. createInstance takes its scope from getTargetScope, which hands back the caller's scope.
 * It then resolves each dependency in constructor order and passes all of them to the constructor
 * in a single call. Every annotation flag answers false, so Toothpick treats the view model as
 * unscoped and builds a fresh one for every request instead of reusing an earlier instance.
 */
package ru.fenvinor.feature.payment.tv.presentation.viewmodel;

import ru.fenvinor.feature.payment.tv.presentation.converter.PaymentUiConverter;
import ru.fenvinor.feature.payment.tv.presentation.converter.PurchaseErrorConverter;
import ru.fenvinor.sdk.domain.analytics.error.AnalyticsErrorInteractor;
import ru.fenvinor.sdk.domain.analytics.payment.PaymentAnalyticsInteractor;
import ru.fenvinor.sdk.domain.usecase.PaymentMethodUseCase;
import ru.fenvinor.sdk.domain.usecase.PurchaseUseCase;
import ru.fenvinor.sdk.domain.usecase.payment.GetPurchasedElementUseCase;
import ru.fenvinor.ui.product.tv.ProductUiConverter;

import toothpick.Factory;
import toothpick.Scope;

import app.keyboard.assets.KeyboardAssetLoader;
import app.payment.tv.navigation.PaymentScreenListener;

public final class PaymentSberSpasiboViewModel__Factory implements Factory<PaymentSberSpasiboViewModel> {

  
  @SuppressWarnings("unchecked")
  @Override
  public PaymentSberSpasiboViewModel createInstance(Scope scope) {
    // The scope returned here is the one the request came from, so bindings overridden in a child
    // scope take effect for this view model.
    Scope scope1 = getTargetScope(scope);
    
    // Each dependency is fetched before construction. A lookup that throws stops the whole build,
    // so the constructor never sees a partial set of arguments.
    PaymentMethodUseCase paymentMethodUseCase = (PaymentMethodUseCase) scope1.getInstance(PaymentMethodUseCase.class);
    GetPurchasedElementUseCase purchasedElementUseCase = (GetPurchasedElementUseCase) scope1.getInstance(GetPurchasedElementUseCase.class);
    PurchaseUseCase purchaseUseCase = (PurchaseUseCase) scope1.getInstance(PurchaseUseCase.class);
    PaymentScreenListener screenListener = (PaymentScreenListener) scope1.getInstance(PaymentScreenListener.class);
    PaymentUiConverter paymentUiConverter = (PaymentUiConverter) scope1.getInstance(PaymentUiConverter.class);
    PurchaseErrorConverter purchaseErrorConverter = (PurchaseErrorConverter) scope1.getInstance(PurchaseErrorConverter.class);
    ProductUiConverter productUiConverter = (ProductUiConverter) scope1.getInstance(ProductUiConverter.class);
    PaymentAnalyticsInteractor paymentAnalyticsInteractor = (PaymentAnalyticsInteractor) scope1.getInstance(PaymentAnalyticsInteractor.class);
    AnalyticsErrorInteractor analyticsErrorInteractor = (AnalyticsErrorInteractor) scope1.getInstance(AnalyticsErrorInteractor.class);
    // The KeyboardAssetLoader is resolved last because it is the constructor's last parameter.
    KeyboardAssetLoader keyboardAssetLoader = (KeyboardAssetLoader) scope1.getInstance(KeyboardAssetLoader.class);
    // The order of these ten arguments must match the constructor exactly. A changed signature
    // needs this call and the lookups above updated together.
    return new PaymentSberSpasiboViewModel(paymentMethodUseCase, purchasedElementUseCase, purchaseUseCase, screenListener, paymentUiConverter, purchaseErrorConverter, productUiConverter, paymentAnalyticsInteractor, analyticsErrorInteractor, keyboardAssetLoader);
  }
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
  /**
   * Each of the five flags is false, which tells Toothpick the class has no releasable, singleton
   * or scope annotation, so no instance is held between requests.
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
