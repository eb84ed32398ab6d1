/*
 * Creates the account payment view model for Toothpick: createInstance resolves seven objects from
 * the requesting scope and passes them to the constructor in that order. They are the shared
 * PaymentHeaderLiveData, the PaymentScreenListener, a UserInfoRepository, a PurchaseUseCase, two
 * analytics interactors and an AllErrorConverter. Every flag method answers false and
 * getTargetScope returns its argument, so each createInstance call builds a new view model.
 */
package ru.fenvinor.feature.payment.tv.presentation.viewmodel;

import toothpick.Factory;
import toothpick.Scope;

public final class PaymentOkkoAccountViewModel__Factory implements Factory<ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentOkkoAccountViewModel> {
  @Override
  public ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentOkkoAccountViewModel createInstance(
      Scope scope) {
    // Every lookup goes through targetScope, which here is the scope passed in. A binding missing
    // from it is searched for in its parent scopes.
    Scope targetScope = getTargetScope(scope);
    ru.fenvinor.feature.payment.tv.presentation.livedata.PaymentHeaderLiveData paymentHeaderLiveData = targetScope.getInstance(ru.fenvinor.feature.payment.tv.presentation.livedata.PaymentHeaderLiveData.class);
    app.payment.tv.navigation.PaymentScreenListener paymentScreenListener = targetScope.getInstance(app.payment.tv.navigation.PaymentScreenListener.class);
    app.menu.repository.UserInfoRepository userInfoRepository = targetScope.getInstance(app.menu.repository.UserInfoRepository.class);
    ru.fenvinor.sdk.domain.usecase.PurchaseUseCase purchaseUseCase = targetScope.getInstance(ru.fenvinor.sdk.domain.usecase.PurchaseUseCase.class);
    ru.fenvinor.sdk.domain.analytics.payment.PaymentAnalyticsInteractor paymentAnalyticsInteractor = targetScope.getInstance(ru.fenvinor.sdk.domain.analytics.payment.PaymentAnalyticsInteractor.class);
    ru.fenvinor.sdk.domain.analytics.error.AnalyticsErrorInteractor analyticsErrorInteractor = targetScope.getInstance(ru.fenvinor.sdk.domain.analytics.error.AnalyticsErrorInteractor.class);
    ru.fenvinor.ui.common.converters.AllErrorConverter allErrorConverter = targetScope.getInstance(ru.fenvinor.ui.common.converters.AllErrorConverter.class);
    // The argument order must match the constructor, so a dependency added to the view model needs
    // both a lookup above and a matching slot here.
    return new ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentOkkoAccountViewModel(paymentHeaderLiveData, paymentScreenListener, userInfoRepository, purchaseUseCase, paymentAnalyticsInteractor, analyticsErrorInteractor, allErrorConverter);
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
