/*
 * Creates PaymentLinkedCardViewModel instances for Toothpick: createInstance resolves seven
 * objects from the requesting scope and passes them to the constructor in parameter order. These
 * include PurchaseUseCase, PaymentMethodUseCase, PurchaseErrorConverter and two analytics
 * interactors. Every flag method answers false and getTargetScope returns its argument, so each
 * createInstance call builds a new view model.
 */
package ru.fenvinor.feature.payment.tv.presentation.viewmodel;

import toothpick.Factory;
import toothpick.Scope;

public final class PaymentLinkedCardViewModel__Factory implements Factory<ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentLinkedCardViewModel> {
  @Override
  public ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentLinkedCardViewModel createInstance(
      Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ru.fenvinor.feature.payment.tv.presentation.livedata.PaymentHeaderLiveData paymentHeaderLiveData = targetScope.getInstance(ru.fenvinor.feature.payment.tv.presentation.livedata.PaymentHeaderLiveData.class);
    ru.fenvinor.sdk.domain.usecase.PurchaseUseCase purchaseUseCase = targetScope.getInstance(ru.fenvinor.sdk.domain.usecase.PurchaseUseCase.class);
    ru.fenvinor.sdk.domain.usecase.PaymentMethodUseCase paymentMethodUseCase = targetScope.getInstance(ru.fenvinor.sdk.domain.usecase.PaymentMethodUseCase.class);
    app.payment.tv.navigation.PaymentScreenListener paymentScreenListener = targetScope.getInstance(app.payment.tv.navigation.PaymentScreenListener.class);
    // Resolving PurchaseErrorConverter can run that converter's own factory, which asks this same
    // scope for a ResourceManager, a UiCallCenter and an AllErrorConverter. Those bindings must
    // therefore be reachable here too.
    ru.fenvinor.feature.payment.tv.presentation.converter.PurchaseErrorConverter purchaseErrorConverter = targetScope.getInstance(ru.fenvinor.feature.payment.tv.presentation.converter.PurchaseErrorConverter.class);
    ru.fenvinor.sdk.domain.analytics.payment.PaymentAnalyticsInteractor paymentAnalyticsInteractor = targetScope.getInstance(ru.fenvinor.sdk.domain.analytics.payment.PaymentAnalyticsInteractor.class);
    ru.fenvinor.sdk.domain.analytics.error.AnalyticsErrorInteractor analyticsErrorInteractor = targetScope.getInstance(ru.fenvinor.sdk.domain.analytics.error.AnalyticsErrorInteractor.class);
    // Argument order mirrors the constructor, with PaymentHeaderLiveData first and
    // AnalyticsErrorInteractor last. A new dependency needs both a lookup above and a slot here in
    // the same position.
    return new ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentLinkedCardViewModel(paymentHeaderLiveData, purchaseUseCase, paymentMethodUseCase, paymentScreenListener, purchaseErrorConverter, paymentAnalyticsInteractor, analyticsErrorInteractor);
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
