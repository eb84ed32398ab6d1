/*
 * Supplies HoverSportViewModelFactory to Toothpick by resolving its seven constructor dependencies
 * from the target scope and calling the constructor with them. Three of them are hover-sport
 * converters, which are themselves built from the same scope. As a result, the row converter and
 * this factory each ask the scope for a HoverSportCellsUiConverterProxy, and because that proxy's
 * factory marks nothing singleton, they get separate instances unless the scope binds one. All
 * five flags here return false, which leaves scoping and caching to how the scope is configured.
 */
package ru.fenvinor.feature.sport.tv.hover.impl.presentation;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick factory for HoverSportViewModelFactory: builds it from the dependencies of its injected constructor,
 * each taken from the target scope.
 */
public final class HoverSportViewModelFactory__Factory implements Factory<HoverSportViewModelFactory> {
  @Override
  public HoverSportViewModelFactory createInstance(Scope scope) {
    // There is no scope annotation, so the target scope is the one passed in.
    scope = getTargetScope(scope);
    android.content.Context param1 = scope.getInstance(android.content.Context.class);
    app.sport.factory.DraneTroFactory param2 = scope.getInstance(app.sport.factory.DraneTroFactory.class);
    app.content.promo.settings.PromoInfoCache param3 = scope.getInstance(app.content.promo.settings.PromoInfoCache.class);
    ru.fenvinor.sdk.domain.usecase.hover.sport.HoverSportInteractor param4 = scope.getInstance(ru.fenvinor.sdk.domain.usecase.hover.sport.HoverSportInteractor.class);
    ru.fenvinor.feature.sport.tv.hover.impl.presentation.converters.HoverSportRowUiConverter param5 = scope.getInstance(ru.fenvinor.feature.sport.tv.hover.impl.presentation.converters.HoverSportRowUiConverter.class);
    ru.fenvinor.feature.sport.tv.hover.impl.presentation.converters.HoverSportCellsUiConverterProxy param6 = scope.getInstance(ru.fenvinor.feature.sport.tv.hover.impl.presentation.converters.HoverSportCellsUiConverterProxy.class);
    ru.fenvinor.feature.sport.tv.hover.impl.presentation.converters.HoverSportDetailUiConverterProxy param7 = scope.getInstance(ru.fenvinor.feature.sport.tv.hover.impl.presentation.converters.HoverSportDetailUiConverterProxy.class);
    return new HoverSportViewModelFactory(param1, param2, param3, param4, param5, param6, param7);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Because this is false, getTargetScope can return the caller's scope as it is.
   */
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
