/*
 * Supplies SplashErrorConverter to Toothpick. createInstance asks the target scope for a
 * ResourceManager, a UiCallCenter and an AllErrorConverter, in that order, and passes them to the
 * constructor. With every annotation flag false, nothing is cached or bound to a scope, so each
 * call yields a new converter.
 */
package ru.fenvinor.feature.splash.common.converter;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick factory for SplashErrorConverter: builds it from the dependencies of its injected constructor,
 * each taken from the target scope.
 */
public final class SplashErrorConverter__Factory implements Factory<SplashErrorConverter> {
  @Override
  public SplashErrorConverter createInstance(Scope scope) {
    scope = getTargetScope(scope);
    app.core.resources.ResourceManager param1 = scope.getInstance(app.core.resources.ResourceManager.class);
    ru.fenvinor.ui.common.models.UiCallCenter param2 = scope.getInstance(ru.fenvinor.ui.common.models.UiCallCenter.class);
    ru.fenvinor.ui.common.converters.AllErrorConverter param3 = scope.getInstance(ru.fenvinor.ui.common.converters.AllErrorConverter.class);
    return new SplashErrorConverter(param1, param2, param3);
  }

  /**
   * Returns the given scope unchanged, so lookups resolve from the requesting scope rather than
   * from a named one.
   */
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
