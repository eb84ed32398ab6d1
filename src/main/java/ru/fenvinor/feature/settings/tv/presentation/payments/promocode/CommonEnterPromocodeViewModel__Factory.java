/*
 * Builds a CommonEnterPromocodeViewModel for Toothpick by resolving its five constructor
 * dependencies from the requesting scope and passing them in parameter order. Every annotation
 * flag reports false, so the injector keeps no cached copy and each createInstance call yields a
 * fresh view model. getTargetScope returns the given scope unchanged, so lookups start wherever
 * the request came from.
 */
package ru.fenvinor.feature.settings.tv.presentation.payments.promocode;

import ru.fenvinor.sdk.domain.usecase.PurchaseUseCase;
import ru.fenvinor.ui.common.converters.AllErrorConverter;

import toothpick.Factory;
import toothpick.Scope;

import app.settings.tv.binding.FeatureComponent;
import app.analytics.EventMarker;
import app.core.resources.ResourceManager;

public final class CommonEnterPromocodeViewModel__Factory implements Factory<CommonEnterPromocodeViewModel> {
  @Override
  public CommonEnterPromocodeViewModel createInstance(Scope scope) {
    // Resolution begins in the caller's scope because getTargetScope returns it as is. If a type
    // has no binding there or in a parent scope, getInstance fails before the constructor runs.
    Scope targetScope = (Scope) getTargetScope(scope);
    FeatureComponent featureComponent = (FeatureComponent) targetScope.getInstance(FeatureComponent.class);
    PurchaseUseCase purchaseUseCase = (PurchaseUseCase) targetScope.getInstance(PurchaseUseCase.class);
    AllErrorConverter errorConverter = (AllErrorConverter) targetScope.getInstance(AllErrorConverter.class);
    EventMarker eventMarker = (EventMarker) targetScope.getInstance(EventMarker.class);
    ResourceManager marker = targetScope.getInstance(ResourceManager.class);
    return new CommonEnterPromocodeViewModel(featureComponent, purchaseUseCase, errorConverter, eventMarker, marker);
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

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
