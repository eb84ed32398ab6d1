/*
 * Creates PaymentNewCardViewModel instances for Toothpick: createInstance resolves twelve objects
 * from the requesting scope and passes them to the constructor in parameter order. These include
 * the RepeatSubmitMessageLiveData, purchase and status use cases, two converters built by sibling
 * factories and two analytics interactors. Every flag method answers false and getTargetScope
 * returns its argument, so each createInstance call builds a new view model.
 */
package ru.fenvinor.feature.payment.tv.presentation.viewmodel;

import toothpick.Factory;
import toothpick.Scope;

public final class PaymentNewCardViewModel__Factory implements Factory<ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentNewCardViewModel> {
  @Override
  public ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentNewCardViewModel createInstance(
      Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The CreditCardDialogViewModel factory requests this same type, so the two view models share
    // one object only if the scope binds it to a single instance.
    ru.fenvinor.feature.payment.tv.presentation.dialogs.RepeatSubmitMessageLiveData repeatSubmitMessageLiveData = targetScope.getInstance(ru.fenvinor.feature.payment.tv.presentation.dialogs.RepeatSubmitMessageLiveData.class);
    app.payment.tv.navigation.PaymentScreenListener paymentScreenListener = targetScope.getInstance(app.payment.tv.navigation.PaymentScreenListener.class);
    ru.fenvinor.sdk.domain.usecase.PaymentNewCardUseCase paymentNewCardUseCase = targetScope.getInstance(ru.fenvinor.sdk.domain.usecase.PaymentNewCardUseCase.class);
    ru.fenvinor.sdk.domain.usecase.PurchaseUseCase purchaseUseCase = targetScope.getInstance(ru.fenvinor.sdk.domain.usecase.PurchaseUseCase.class);
    ru.fenvinor.sdk.domain.usecase.payment.GetPurchasedElementUseCase getPurchasedElementUseCase = targetScope.getInstance(ru.fenvinor.sdk.domain.usecase.payment.GetPurchasedElementUseCase.class);
    ru.fenvinor.sdk.domain.usecase.PaymentCheckStatusUseCase paymentCheckStatusUseCase = targetScope.getInstance(ru.fenvinor.sdk.domain.usecase.PaymentCheckStatusUseCase.class);
    app.menu.repository.ProductRepository productRepository = targetScope.getInstance(app.menu.repository.ProductRepository.class);
    // AllErrorConverter is taken directly here and again inside the PurchaseErrorConverter factory
    // when that converter is built, so both lookups land on the same binding.
    ru.fenvinor.ui.common.converters.AllErrorConverter allErrorConverter = targetScope.getInstance(ru.fenvinor.ui.common.converters.AllErrorConverter.class);
    // Building PaymentUiConverter can run its factory, which resolves a UiCallCenter, a
    // ResourceManager and a ProductUiConverter from this scope, so those bindings must be
    // reachable as well.
    ru.fenvinor.feature.payment.tv.presentation.converter.PaymentUiConverter  paymentUiConverter = targetScope.getInstance(ru.fenvinor.feature.payment.tv.presentation.converter.PaymentUiConverter.class);
    ru.fenvinor.feature.payment.tv.presentation.converter.PurchaseErrorConverter purchaseErrorConverter = targetScope.getInstance(ru.fenvinor.feature.payment.tv.presentation.converter.PurchaseErrorConverter.class);
    ru.fenvinor.sdk.domain.analytics.payment.PaymentAnalyticsInteractor paymentAnalyticsInteractor = targetScope.getInstance(ru.fenvinor.sdk.domain.analytics.payment.PaymentAnalyticsInteractor.class);
    ru.fenvinor.sdk.domain.analytics.error.AnalyticsErrorInteractor analyticsErrorInteractor = targetScope.getInstance(ru.fenvinor.sdk.domain.analytics.error.AnalyticsErrorInteractor.class);
    // Arguments follow the constructor's parameter order, from RepeatSubmitMessageLiveData first
    // to AnalyticsErrorInteractor last. A new dependency needs a lookup above and a slot here in
    // the same position.
    return new ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentNewCardViewModel(repeatSubmitMessageLiveData, paymentScreenListener, paymentNewCardUseCase, purchaseUseCase, getPurchasedElementUseCase, paymentCheckStatusUseCase, productRepository, allErrorConverter, paymentUiConverter, purchaseErrorConverter, paymentAnalyticsInteractor, analyticsErrorInteractor);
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
