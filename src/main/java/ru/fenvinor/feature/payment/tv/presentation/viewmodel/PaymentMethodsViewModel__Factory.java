/*
 * Creates PaymentMethodsViewModel instances for Toothpick: createInstance resolves eight objects
 * from the requesting scope, from the shared PaymentHeaderLiveData to a PaymentRepository, and
 * passes them to the constructor in parameter order. Every flag method answers false and
 * getTargetScope returns its argument, so each createInstance call builds a new view model.
 */
package ru.fenvinor.feature.payment.tv.presentation.viewmodel;

import toothpick.Factory;
import toothpick.Scope;

public final class PaymentMethodsViewModel__Factory implements Factory<ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentMethodsViewModel> {
  @Override
  public ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentMethodsViewModel createInstance(
      Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ru.fenvinor.feature.payment.tv.presentation.livedata.PaymentHeaderLiveData paymentHeaderLiveData = targetScope.getInstance(ru.fenvinor.feature.payment.tv.presentation.livedata.PaymentHeaderLiveData.class);
    app.payment.tv.navigation.PaymentScreenListener paymentScreenListener = targetScope.getInstance(app.payment.tv.navigation.PaymentScreenListener.class);
    ru.fenvinor.sdk.domain.usecase.PaymentMethodUseCase paymentMethodUseCase = targetScope.getInstance(ru.fenvinor.sdk.domain.usecase.PaymentMethodUseCase.class);
    // Building PaymentMethodUiConverter can run its factory, which asks this scope for a
    // ResourceManager. The view model also receives a ResourceManager directly just below, and the
    // two are the same object only if the scope binds a single instance.
    ru.fenvinor.feature.payment.tv.presentation.converter.PaymentMethodUiConverter paymentMethodUiConverter = targetScope.getInstance(ru.fenvinor.feature.payment.tv.presentation.converter.PaymentMethodUiConverter.class);
    ru.fenvinor.sdk.domain.analytics.payment.PaymentAnalyticsInteractor paymentAnalyticsInteractor = targetScope.getInstance(ru.fenvinor.sdk.domain.analytics.payment.PaymentAnalyticsInteractor.class);
    // The local called marker holds the ResourceManager, which is the sixth constructor argument.
    app.core.resources.ResourceManager marker = targetScope.getInstance(app.core.resources.ResourceManager.class);
    ru.fenvinor.sdk.domain.entity.config.ConfigModel configModel = targetScope.getInstance(ru.fenvinor.sdk.domain.entity.config.ConfigModel.class);
    app.menu.repository.PaymentRepository paymentRepository = targetScope.getInstance(app.menu.repository.PaymentRepository.class);
    // The eight arguments follow the constructor's parameter order, ending with ConfigModel and
    // then PaymentRepository.
    return new ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentMethodsViewModel(paymentHeaderLiveData, paymentScreenListener, paymentMethodUseCase, paymentMethodUiConverter, paymentAnalyticsInteractor, marker, configModel, paymentRepository);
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
