/*
 * Supplies HoverSportDetailUiConverterProxy to Toothpick. createInstance takes a ResourceManager
 * and then a GetServerTimeUseCase from the target scope and passes them to the constructor. It
 * takes the same dependencies and flags as the cells proxy factory. Since no flag is true, the
 * instance is neither scoped nor cached, and a new one is built per request.
 */
package ru.fenvinor.feature.sport.tv.hover.impl.presentation.converters;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick factory for HoverSportDetailUiConverterProxy: builds it from the dependencies of its injected constructor,
 * each taken from the target scope.
 */
public final class HoverSportDetailUiConverterProxy__Factory implements Factory<HoverSportDetailUiConverterProxy> {
  @Override
  public HoverSportDetailUiConverterProxy createInstance(Scope scope) {
    scope = getTargetScope(scope);
    app.core.resources.ResourceManager param1 = scope.getInstance(app.core.resources.ResourceManager.class);
    ru.fenvinor.sdk.domain.usecase.GetServerTimeUseCase param2 = scope.getInstance(ru.fenvinor.sdk.domain.usecase.GetServerTimeUseCase.class);
    return new HoverSportDetailUiConverterProxy(param1, param2);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Unscoped: resolution happens in the scope that made the request.
    return scope;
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
  public boolean hasReleasableAnnotation() {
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
