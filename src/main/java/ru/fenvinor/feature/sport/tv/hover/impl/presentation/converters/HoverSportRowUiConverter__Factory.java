/*
 * Supplies HoverSportRowUiConverter to Toothpick; its only dependency is the
 * HoverSportCellsUiConverterProxy resolved from the target scope. That lookup goes through the
 * scope, so if the scope has no singleton binding for the proxy, the proxy's own factory builds a
 * new one for this converter. All flags here are false, so the row converter is also rebuilt on
 * every request.
 */
package ru.fenvinor.feature.sport.tv.hover.impl.presentation.converters;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick factory for HoverSportRowUiConverter: builds it from the dependencies of its injected constructor,
 * each taken from the target scope.
 */
public final class HoverSportRowUiConverter__Factory implements Factory<HoverSportRowUiConverter> {
  @Override
  public HoverSportRowUiConverter createInstance(Scope scope) {
    scope = getTargetScope(scope);
    ru.fenvinor.feature.sport.tv.hover.impl.presentation.converters.HoverSportCellsUiConverterProxy param1 = scope.getInstance(ru.fenvinor.feature.sport.tv.hover.impl.presentation.converters.HoverSportCellsUiConverterProxy.class);
    return new HoverSportRowUiConverter(param1);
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
