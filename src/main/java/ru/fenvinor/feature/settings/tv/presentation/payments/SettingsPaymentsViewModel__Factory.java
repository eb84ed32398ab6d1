/*
 * Builds a SettingsPaymentsViewModel for Toothpick from six dependencies in the given scope: the
 * Sber-availability use case, the user-info and payment repositories, the feature component, the
 * event marker and the error converter. Each call constructs a new view model, and the flag
 * methods report no scope, singleton or releasable annotation.
 */
package ru.fenvinor.feature.settings.tv.presentation.payments;

import ru.fenvinor.sdk.domain.usecase.GetSberAvailableUseCase;
import ru.fenvinor.ui.common.converters.AllErrorConverter;

import toothpick.Factory;
import toothpick.Scope;

import app.menu.repository.UserInfoRepository;
import app.menu.repository.PaymentRepository;
import app.settings.tv.binding.FeatureComponent;
import app.analytics.EventMarker;

public final class SettingsPaymentsViewModel__Factory implements Factory<SettingsPaymentsViewModel> {
  @Override
  public SettingsPaymentsViewModel createInstance(Scope scope) {
    Scope scope2 = getTargetScope(scope);
    GetSberAvailableUseCase getSberAvailableUseCase = scope2.getInstance(GetSberAvailableUseCase.class);
    UserInfoRepository userInfoRepository = scope2.getInstance(UserInfoRepository.class);
    PaymentRepository paymentRepository = scope2.getInstance(PaymentRepository.class);
    // The FeatureComponent is passed through with its declared type and no cast.
    FeatureComponent featureComponent = scope2.getInstance(FeatureComponent.class);
    EventMarker eventMarker = scope2.getInstance(EventMarker.class);
    AllErrorConverter allErrorConverter = scope2.getInstance(AllErrorConverter.class);
    // Lookup order matches constructor order. Reordering the constructor's parameters requires
    // reordering these arguments.
    return new SettingsPaymentsViewModel(getSberAvailableUseCase, userInfoRepository, paymentRepository, featureComponent, eventMarker, allErrorConverter);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
