/*
 * Supplies SportUiModelConverter to Toothpick, resolving its single ResourceManager dependency
 * from the target scope and passing it to the constructor. Every annotation flag returns false, so
 * the converter is neither bound to a particular scope nor cached, and each request builds a new
 * one.
 */
package ru.fenvinor.feature.sport.tv.presentation.converter;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick factory for SportUiModelConverter: builds it from the dependencies of its injected constructor,
 * each taken from the target scope.
 */
public final class SportUiModelConverter__Factory implements Factory<SportUiModelConverter> {
  @Override
  public SportUiModelConverter createInstance(Scope scope) {
    scope = getTargetScope(scope);
    app.core.resources.ResourceManager param1 = scope.getInstance(app.core.resources.ResourceManager.class);
    return new SportUiModelConverter(param1);
  }

  /**
   * The caller's scope is used as it is, since no scope annotation names another.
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
