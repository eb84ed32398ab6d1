/*
 * Creates PaymentErrorViewModel instances for Toothpick: createInstance resolves a
 * PaymentScreenListener, a GetPurchasedElementUseCase and a ProductUiConverter from the requesting
 * scope and passes them to the constructor in that order. Every flag method answers false and
 * getTargetScope returns its argument, so each createInstance call builds a new view model.
 */
package ru.fenvinor.feature.payment.tv.presentation.viewmodel;

import toothpick.Factory;
import toothpick.Scope;

public final class PaymentErrorViewModel__Factory implements Factory<ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentErrorViewModel> {
  @Override
  public ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentErrorViewModel createInstance(
      Scope scope) {
    Scope targetScope = getTargetScope(scope);
    app.payment.tv.navigation.PaymentScreenListener paymentScreenListener = targetScope.getInstance(app.payment.tv.navigation.PaymentScreenListener.class);
    ru.fenvinor.sdk.domain.usecase.payment.GetPurchasedElementUseCase getPurchasedElementUseCase = targetScope.getInstance(ru.fenvinor.sdk.domain.usecase.payment.GetPurchasedElementUseCase.class);
    // The PaymentUiConverter factory resolves this same ProductUiConverter type, so both receive
    // whatever instance the scope binding supplies.
    ru.fenvinor.ui.product.tv.ProductUiConverter productUiConverter = targetScope.getInstance(ru.fenvinor.ui.product.tv.ProductUiConverter.class);
    return new ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentErrorViewModel(paymentScreenListener, getPurchasedElementUseCase, productUiConverter);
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
