/*
 * Supplies HoverSportCellsUiConverterProxy to Toothpick, building it from a ResourceManager and
 * then a GetServerTimeUseCase taken from the target scope. The flags all answer false, so each
 * createInstance call makes a fresh proxy. That includes each time another factory, such as the
 * row converter's, asks the scope for one.
 */
package ru.fenvinor.feature.sport.tv.hover.impl.presentation.converters;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick factory for HoverSportCellsUiConverterProxy: builds it from the dependencies of its injected constructor,
 * each taken from the target scope.
 */
public final class HoverSportCellsUiConverterProxy__Factory implements Factory<HoverSportCellsUiConverterProxy> {
  @Override
  public HoverSportCellsUiConverterProxy createInstance(Scope scope) {
    // The target scope is the incoming scope, so both dependencies come from wherever the request
    // started.
    scope = getTargetScope(scope);
    app.core.resources.ResourceManager param1 = scope.getInstance(app.core.resources.ResourceManager.class);
    ru.fenvinor.sdk.domain.usecase.GetServerTimeUseCase param2 = scope.getInstance(ru.fenvinor.sdk.domain.usecase.GetServerTimeUseCase.class);
    return new HoverSportCellsUiConverterProxy(param1, param2);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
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
